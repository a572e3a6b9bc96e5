package com.miberio.online.beans;

/**
 * The result of accepting a group application; states 0 means the user joins by himself.
 */
public class NewFriendBean {
    private int states;
    private long userId;
    private String groupId;

    public int getStates() {
        return states;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }
}
