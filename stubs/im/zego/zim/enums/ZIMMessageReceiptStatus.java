// Stand-in for the ZIM SDK enum ZIMMessageReceiptStatus (values the app uses).
package im.zego.zim.enums;

public enum ZIMMessageReceiptStatus {
    NONE, PROCESSING, DONE
}
