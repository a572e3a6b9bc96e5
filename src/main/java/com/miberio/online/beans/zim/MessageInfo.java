/*
 * Wraps a ZIM chat message with display data for one chat-list row: sender name, header, sender
 * id, timestamp, conversation type, receipt status and unread count, plus check and send-success
 * flags. A multi-item list adapter takes the row's view type from getItemType, which reads the
 * ChatItemType code, so setType must run before the item is bound. Receipt status can be set
 * directly or copied from the message by setZIMMessage.
 */
package com.miberio.online.beans.zim;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageReceiptStatus;

import java.io.Serializable;

public class MessageInfo implements MultiItemEntity, Serializable {
    private String userName;
    private String header;
    private ChatItemType type;
    private ZIMMessage message;
    /**
     * Starts at 0 and is not derived from the message; it changes only through setTimeStamp.
     */
    private long timeStamp = 0;
    private ZIMConversationType zimType;
    private long  senderUserId;

    private ZIMMessageReceiptStatus zimMessageReceiptStatus;
    private int receiptUnreadMemberCount;

    /**
     * Defaults to false; isCheck() and getCheck() both return this same field.
     */
    private boolean isCheck = false;

    public ZIMMessage getMessage() {
        return message;
    }

    public void setMessage(ZIMMessage message) {
        this.message = message;
    }

    public long getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(long senderUserId) {
        this.senderUserId = senderUserId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Defaults to true; setSendSuccess and setIsSendSuccess both write it, and isSendSuccess and
     * getIsSendSuccess both read it.
     */
    private boolean isSendSuccess = true;

    public boolean isSendSuccess() {
        return isSendSuccess;
    }

    public void setSendSuccess(boolean sendSuccess) {
        isSendSuccess = sendSuccess;
    }

    /**
     * Returns the int code of type, e.g. 21 for CHAT_ITEM_TYPE_RIGHT_TEXT, and throws
     * NullPointerException if setType was never called.
     */
    @Override
    public int getItemType() {
        return getType().value;
    }

    public boolean getCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
    public boolean getIsSendSuccess() {
        return isSendSuccess;
    }

    public void setIsSendSuccess(boolean sendSuccess) {
        isSendSuccess = sendSuccess;
    }

    public ZIMConversationType getZimType() {
        return zimType;
    }

    public void setZimType(ZIMConversationType zimType) {
        this.zimType = zimType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(ChatItemType type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUserName() {
        return userName;
    }

    public ChatItemType getType() {
        return type;
    }

    public String getHeader() {
        return header;
    }


    /**
     * Unlike setMessage, this also copies the message's receipt status. message must not be null,
     * because getReceiptStatus is called on it.
     */
    public void setZIMMessage(ZIMMessage message) {
        this.message = message;
        this.zimMessageReceiptStatus = message.getReceiptStatus();
    }

    public ZIMMessage getZIMMessage() {
        return message;
    }

    public void setZimMessageReceiptStatus(ZIMMessageReceiptStatus status) {
        zimMessageReceiptStatus = status;
    }

    public ZIMMessageReceiptStatus getZimMessageReceiptStatus() {
        return zimMessageReceiptStatus;
    }

    public void setReceiptUnreadMemberCount(int count) {
        receiptUnreadMemberCount = count;
    }

    public int getReceiptUnreadMemberCount() {
        return receiptUnreadMemberCount;
    }
}
