// Stand-in for the ZIM SDK enum ZIMConversationEvent (values the app uses).
package im.zego.zim.enums;

public enum ZIMConversationEvent {
    ADDED, UPDATED, DISABLED
}
