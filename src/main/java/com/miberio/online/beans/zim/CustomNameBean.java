/*
 * Identifies a chat partner by id, nickname and avatar URL, with an optional membership level. It
 * is Serializable so screens can pass it in Intents. The id and nickname can be changed later,
 * while the avatar URL and level are fixed at construction.
 */
package com.miberio.online.beans.zim;

import java.io.Serializable;

/**
 * A chat partner (user or group) passed between screens and sent as a card message.
 */
public class CustomNameBean implements Serializable {
    private String userId;
    private String nickname;
    private String headerUrl;
    private int membershipLevelId;

    public CustomNameBean(String userId, String nickname, String headerUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.headerUrl = headerUrl;
    }

    /**
     * Delegates to the three-argument constructor; an instance built with that one keeps a level
     * of 0, the int default.
     */
    public CustomNameBean(String userId, String nickname, String headerUrl, int membershipLevelId) {
        this(userId, nickname, headerUrl);
        this.membershipLevelId = membershipLevelId;
    }

    @Override
    public String toString() {
        // Prints all four fields for logging; a null string field prints as null.
        return "CustomNameBean{userId='" + userId + "', nickname='" + nickname + "', headerUrl='" + headerUrl
                + "', membershipLevelId=" + membershipLevelId + "}";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public int getMembershipLevelId() {
        return membershipLevelId;
    }
}
