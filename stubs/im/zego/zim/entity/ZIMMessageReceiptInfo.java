// Stand-in for the ZIM SDK receipt change entry.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageReceiptStatus;

public class ZIMMessageReceiptInfo {

    public String conversationID;
    public ZIMConversationType conversationType;
    public long messageID;
    public ZIMMessageReceiptStatus status;

    public ZIMMessageReceiptInfo(String conversationID, ZIMConversationType conversationType, long messageID, ZIMMessageReceiptStatus status) {
        this.conversationID = conversationID;
        this.conversationType = conversationType;
        this.messageID = messageID;
        this.status = status;
    }
}
