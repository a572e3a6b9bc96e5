/*
 * Holds the signed-in user's id, token, nickname, picture, member flag and invitation binding
 * state, with setters for the first four only.
 */
package com.miberio.online.beans;

import java.io.Serializable;

/**
 * The signed-in user as the login calls return it; BaseApplication keeps it as JSON.
 */
public class UserInfoBean implements Serializable {
    /**
     * Without a declared serialVersionUID, Java computes one from the class shape, so adding or
     * changing fields makes copies saved with Java serialization unreadable.
     */
    private long userid;
    private String token;
    private String nickName;
    private String headImg;
    /**
     * Both flags are strings with no setter, so they are read as received and compared with
     * equals.
     */
    private String isUserMember;
    private String invitationCodeBindingStatus;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getIsUserMember() {
        return isUserMember;
    }

    public String getInvitationCodeBindingStatus() {
        return invitationCodeBindingStatus;
    }
}
