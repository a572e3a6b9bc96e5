package com.miberio.online.beans.body;

/**
 * Users to add to (or remove from) one tag.
 */
public class BatchesBoundUserBean {
    private int id;
    private long[] userIds;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserIds(long[] userIds) {
        this.userIds = userIds;
    }
}
