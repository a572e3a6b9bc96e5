/*
 * Holds one search hit as four strings, a user id, nickname, picture and matched text, each with a
 * getter and a setter.
 */
package com.miberio.online.beans;

/**
 * One search hit (friend, group or chat message) in the search lists.
 */
public class HistoryBean {
    /**
     * A string id, spelled userid, unlike the long ids of most other beans here.
     */
    private String userid;
    private String nickName;
    /**
     * Spelled headerImg, not headImg as in the other beans; any mapping by field name must use
     * this spelling.
     */
    private String headerImg;
    private String content;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
