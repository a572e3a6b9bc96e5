/*
 * Payload of a group notice: an int type code, the acting user's id and name, and the target
 * user's id and name. Unlike the string codes in the call beans, the type here is an int, so it is
 * compared numerically rather than with equals.
 */
package com.miberio.online.beans.zim;

/**
 * A group notice message; type 0 dissolved, 1 invited.
 */
public class CustomSystemBean {
    private int type;
    private String userid;
    private String username;
    private String toUserid;
    private String toUserName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToUserid(String toUserid) {
        this.toUserid = toUserid;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
