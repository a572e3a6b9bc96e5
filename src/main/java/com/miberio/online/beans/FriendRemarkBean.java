package com.miberio.online.beans;

/**
 * A friend's remark name; type "1" opens the chat in its special mode.
 */
public class FriendRemarkBean {
    private long friendId;
    private String friendName;
    private int type;

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getFriendName() {
        return friendName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
