/*
 * Holds one page of collected items; each row is either a note or a list of messages, and each
 * message's type code says whether content is text or a media URL. The row and message classes are
 * Serializable, so one row with its messages can be passed as a Serializable, while the page class
 * itself is not.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of collected items.
 */
public class CollectBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One collected item; type "0" is a note, anything else a collection of messages.
     */
    public static class RowsBean implements Serializable {
        private long id;
        private String type;
        private String remark;
        private String nickName;
        private String createTime;
        /**
         * Null when never set; nothing here creates an empty list.
         */
        private List<MessageListBean> messageList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }
    }

    /**
     * One collected message; type "1" text, "11" picture, "13" audio, "14" video (content the text or URL).
     */
    public static class MessageListBean implements Serializable {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
