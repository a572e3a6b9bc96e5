// Stand-in for the ZIM SDK enum ZIMGroupMessageNotificationStatus (values the app uses).
package im.zego.zim.enums;

public enum ZIMGroupMessageNotificationStatus {
    NOTIFY, DO_NOT_DISTURB
}
