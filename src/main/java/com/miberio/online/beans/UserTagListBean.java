/*
 * Holds a list of the user's tags; each row has an int id, a name, a member count, a list of
 * member names and a selection flag. Rows are Serializable, while the outer bean is not.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's tags.
 */
public class UserTagListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One tag; check is the row's selection when tagging a friend.
     */
    public static class RowsBean implements Serializable {
        private int id;
        private String tagName;
        /**
         * A separate count, not derived from userNameList.length, so the two can differ.
         */
        private int userQuantity;
        /**
         * Returned as the stored array, not a copy; null when never filled.
         */
        private String[] userNameList;
        /**
         * Set through setCheck in the client; it does not come from the tag's own data.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public int getUserQuantity() {
            return userQuantity;
        }

        public String[] getUserNameList() {
            return userNameList;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
