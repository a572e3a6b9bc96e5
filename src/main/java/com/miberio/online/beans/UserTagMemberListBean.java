/*
 * Holds a list of one tag's members, each with a long user id, a nickname and a picture, all with
 * getters and setters. Rows are Serializable, so one member can be serialized on its own; the
 * outer bean is not.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of one tag's members.
 */
public class UserTagMemberListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Has setters for all three fields, so a row can be built or edited in code.
     */
    public static class RowsBean implements Serializable {
        private long userId;
        private String nickName;
        private String headImg;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
