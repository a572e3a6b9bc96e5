// Stand-in for the ZIM SDK enum ZIMMessagePriority (values the app uses).
package im.zego.zim.enums;

public enum ZIMMessagePriority {
    LOW, HIGH
}
