// Stand-in for the ZIM SDK enum ZIMMessageDirection (values the app uses).
package im.zego.zim.enums;

public enum ZIMMessageDirection {
    SEND, RECEIVE
}
