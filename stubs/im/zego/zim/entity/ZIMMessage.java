// Stand-in for the ZIM SDK message base class: the fields the app reads, set by the in-process store.
package im.zego.zim.entity;

import java.io.Serializable;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageType;

public class ZIMMessage implements Serializable, Cloneable {

    public String extendedData = "";

    protected ZIMMessageType type;
    private long messageID;
    private long localMessageID;
    private String senderUserID = "";
    private String conversationID = "";
    private ZIMConversationType conversationType;
    private ZIMMessageDirection direction;
    private long timestamp;
    private ZIMMessageReceiptStatus receiptStatus = ZIMMessageReceiptStatus.NONE;

    public ZIMMessageType getType() {
        return type;
    }

    public long getMessageID() {
        return messageID;
    }

    public long getLocalMessageID() {
        return localMessageID;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public ZIMConversationType getConversationType() {
        return conversationType;
    }

    public ZIMMessageDirection getDirection() {
        return direction;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ZIMMessageReceiptStatus getReceiptStatus() {
        return receiptStatus;
    }

    /** Used by the store when it files a message. */
    public void stamp(long messageID, long localMessageID, String senderUserID, String conversationID,
                      ZIMConversationType conversationType, ZIMMessageDirection direction, long timestamp) {
        this.messageID = messageID;
        this.localMessageID = localMessageID;
        this.senderUserID = senderUserID;
        this.conversationID = conversationID;
        this.conversationType = conversationType;
        this.direction = direction;
        this.timestamp = timestamp;
    }

    public void setReceiptStatus(ZIMMessageReceiptStatus receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    /** A separate copy for another side or for the caller, so nobody edits the stored one. */
    public ZIMMessage copy() {
        try {
            return (ZIMMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return type + "#" + messageID + " from " + senderUserID + " in " + conversationID + " at " + timestamp;
    }
}
