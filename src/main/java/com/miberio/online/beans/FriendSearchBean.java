/*
 * Holds another user's profile: a numeric userId, a separate string myId, names, picture, place,
 * friendship flag and membership level id, read through getters, with setters only for userId,
 * nickName and headImg.
 */
package com.miberio.online.beans;

/**
 * Another user's profile as the profile screen shows it; isFriend is "0" for a stranger.
 */
public class FriendSearchBean {
    private long userId;
    /**
     * A string shown apart from the numeric userId; neither is derived from the other here.
     */
    private String myId;
    private String nickName;
    private String headImg;
    private String friendRemarks;
    private String province;
    private String city;
    /**
     * A string code, so test it with "0".equals(isFriend), which also returns false when the value
     * is null.
     */
    private String isFriend;
    /**
     * An int that defaults to 0 when never filled.
     */
    private int membershipLevelId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getMyId() {
        return myId;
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

    public String getFriendRemarks() {
        return friendRemarks;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public int getMembershipLevelId() {
        return membershipLevelId;
    }
}
