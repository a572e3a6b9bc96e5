/*
 * Carries the caller's id, nickname and header, the room id and the call kind as the extended data
 * of a call invitation. Implementing Serializable lets it travel as an Intent or Bundle extra.
 * Every field is a string with a plain getter and setter, so the type codes must be compared as
 * text.
 */
package com.miberio.online.beans.zim;

import java.io.Serializable;

/**
 * The call invitation's extended data; type "0" voice, "1" video.
 */
public class CallBean implements Serializable {
    private String userId;
    private String nickname;
    private String header;
    private String roomID;
    private String type;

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

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
