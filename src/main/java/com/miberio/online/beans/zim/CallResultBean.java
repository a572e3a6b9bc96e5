/*
 * Holds the call-record message built when a call ends: the other party's id and nickname, a call
 * field, the end-reason code and a time, all as strings. It does not implement Serializable, so
 * unlike CallBean it cannot be put into an Intent as a Serializable extra.
 */
package com.miberio.online.beans.zim;

/**
 * The call record message sent when a call ends; type "1" timeout, "2" cancelled, "3" rejected, "4" ended.
 */
public class CallResultBean {
    private String userId;
    private String nickname;
    private String call;
    private String type;
    private String time;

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

    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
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
}
