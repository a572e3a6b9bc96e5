// Stand-in for the ZIM SDK enum ZIMMessageType (values the app uses).
package im.zego.zim.enums;

public enum ZIMMessageType {
    TEXT, COMMAND, BARRAGE, IMAGE, FILE, AUDIO, VIDEO, SYSTEM, REVOKE, CUSTOM
}
