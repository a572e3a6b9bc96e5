/*
 * Carries one user id and an int array of tag ids; ids has a setter but no getter.
 */
package com.miberio.online.beans.body;

/**
 * Tags to put on one user.
 */
public class BatchesBindingTagBean {
    private long userId;
    /**
     * The array is stored as passed, not copied.
     */
    private int[] ids;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }
}
