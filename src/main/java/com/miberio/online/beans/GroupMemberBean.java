/*
 * Holds the member rows of one group, each row with a user id, nickname, head image and a
 * selection flag. The rows array is stored and returned as is, so flipping a row's checked value
 * changes the bean's own data. Rows can be built directly in code through the four-argument
 * constructor.
 */
package com.miberio.online.beans;

/**
 * Group members (or admins) of one group.
 */
public class GroupMemberBean {
    /**
     * Null until set; getRows hands out this same array, not a copy.
     */
    private DataBean[] rows;

    public DataBean[] getRows() {
        return rows;
    }

    public void setRows(DataBean[] rows) {
        this.rows = rows;
    }

    /**
     * One member; checked is the row's selection on the manage screens.
     */
    public static class DataBean {
        private String userId;
        private String userNickName;
        private String headImg;
        /**
         * Client-side state, changed through setChecked, and not part of the member's identity.
         */
        private boolean checked;

        /**
         * The only constructor takes all four fields, so the class has no no-argument constructor
         * and every row created in code starts with an explicit checked value.
         */
        public DataBean(String userId, String userNickName, String headImg, boolean checked) {
            this.userId = userId;
            this.userNickName = userNickName;
            this.headImg = headImg;
            this.checked = checked;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
