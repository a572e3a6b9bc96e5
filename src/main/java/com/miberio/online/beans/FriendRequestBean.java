/*
 * Carries one page of requests as a total count and an array of rows; each row names the sender by
 * id, nickname and head image, and may also name a group. The bean does no work of its own: values
 * go in through setters or by direct field filling, and come out through getters. Only rows here,
 * and userId, remarks, headImg and status on a row, have setters, so the other fields can only be
 * filled by code that writes them directly.
 */
package com.miberio.online.beans;

/**
 * A page of friend requests or group invitations/applications.
 */
public class FriendRequestBean {
    /**
     * Kept apart from rows and never derived from rows.length, so a page can hold fewer rows than
     * total.
     */
    private int total;
    private RowsBean[] rows;

    public int getTotal() {
        return total;
    }

    public RowsBean[] getRows() {
        // Returns the stored array itself, not a copy, so changes to its elements show in this
        // bean; it is null when never set.
        return rows;
    }

    public void setRows(RowsBean[] rows) {
        this.rows = rows;
    }

    /**
     * status "0" open, "1" passed, "2" refused.
     */
    public static class RowsBean {
        private long formId;
        private long userId;
        private String userNickName;
        private String remarks;
        /**
         * A string, unlike the numeric formId and userId, so compare it with equals.
         */
        private String groupId;
        private String groupName;
        private String prompt;
        private String headImg;
        /**
         * A string code, so test it with "1".equals(status), which is also false when status is
         * null.
         */
        private String status;

        public long getFormId() {
            return formId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
