/*
 * Request body pairing a favorite's id with the remark to store for it; only plain accessors, with
 * no validation.
 */
package com.miberio.online.beans.body;

/**
 * A new remark for a collected item.
 */
public class UserFavoritesBean {
    private long id;
    private String remark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
