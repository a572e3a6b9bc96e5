/*
 * Pairs a nickname with a list of tag rows of type UserTagListBean.RowsBean. The setter stores the
 * given list reference as is, and the getter returns that same reference.
 */
package com.miberio.online.beans;

import java.util.List;

public class NoteBean {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<UserTagListBean.RowsBean> getTag() {
        return tag;
    }

    public void setTag(List<UserTagListBean.RowsBean> tag) {
        this.tag = tag;
    }

    private List<UserTagListBean.RowsBean> tag;
}
