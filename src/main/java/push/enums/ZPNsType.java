package push.enums;

/**
 * Kind of push message; picks the ZPNsMessageReceiver callback.
 */
public enum ZPNsType {
    NOTIFICATION_THROUGH,
    NOTIFICATION_CLICK,
    NOTIFICATION_ARRIVED
}
