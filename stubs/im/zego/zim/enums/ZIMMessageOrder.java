// Stand-in for the ZIM SDK enum ZIMMessageOrder (values the app uses).
package im.zego.zim.enums;

public enum ZIMMessageOrder {
    DESCENDING, ASCENDING
}
