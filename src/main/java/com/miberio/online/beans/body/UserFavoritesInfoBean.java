/*
 * Request body describing one chat message to add to favorites: its content, type code, time and
 * sender id, all kept as strings. Fields are only set and read through plain accessors, and
 * nothing checks the type codes or the time format.
 */
package com.miberio.online.beans.body;

/**
 * One chat message to collect; type "1" text, "11" picture, "14" video.
 */
public class UserFavoritesInfoBean {
    private String content;
    private String type;
    private String time;
    private String senderUserID;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }
}
