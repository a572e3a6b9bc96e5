// Stand-in for the ZIM SDK enum ZIMConversationNotificationStatus (values the app uses).
package im.zego.zim.enums;

public enum ZIMConversationNotificationStatus {
    NOTIFY, DO_NOT_DISTURB
}
