/*
 * Mutable record of one friendship entry: numeric ids for the entry, the user and the friend, plus
 * strings for add mode, nickname, two moments-related settings, remarks and tags. Each field has a
 * plain getter and setter with no checks, and toString renders every field in one line.
 */
package com.miberio.online.beans.body;

public class FriendshipVOBean {

    /**
     * friendshipId is an int while userId and friendId are long, so an id above Integer.MAX_VALUE
     * fits only in the latter two, and any unset numeric field reads as 0 rather than null.
     */
    private int friendshipId;
    private long userId;
    private String addMode;
    private long friendId;
    private String friendNickName;
    private String momentsBlockedFriend;
    private String momentsIgnore;
    private String remarks;
    private String tags;


    /**
     * String fields are wrapped in single quotes but numeric ones are not, so an unset nickname
     * prints as friendNickName='null' and an unset friend id as friendId=0.
     */
    @Override
    public String toString() {
        return "FriendshipVOBean{" +
                "friendshipId=" + friendshipId +
                ", userId=" + userId +
                ", addMode='" + addMode + '\'' +
                ", friendId=" + friendId +
                ", friendNickName='" + friendNickName + '\'' +
                ", momentsBlockedFriend='" + momentsBlockedFriend + '\'' +
                ", momentsIgnore='" + momentsIgnore + '\'' +
                ", remarks='" + remarks + '\'' +
                ", tags='" + tags + '\'' +
                '}';
    }
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }



    public int getFriendshipId() {
        return friendshipId;
    }

    public void setFriendshipId(int friendshipId) {
        this.friendshipId = friendshipId;
    }

    public  long getUserId() {
        return userId;
    }

    public void setUserId( long userId) {
        this.userId = userId;
    }

    public String getAddMode() {
        return addMode;
    }

    public void setAddMode(String addMode) {
        this.addMode = addMode;
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public String getMomentsBlockedFriend() {
        return momentsBlockedFriend;
    }

    public void setMomentsBlockedFriend(String momentsBlockedFriend) {
        this.momentsBlockedFriend = momentsBlockedFriend;
    }

    public String getMomentsIgnore() {
        return momentsIgnore;
    }

    public void setMomentsIgnore(String momentsIgnore) {
        this.momentsIgnore = momentsIgnore;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
