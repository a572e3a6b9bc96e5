// Stand-in for the ZIM SDK enum ZIMConversationType (values the app uses).
package im.zego.zim.enums;

public enum ZIMConversationType {
    PEER, ROOM, GROUP
}
