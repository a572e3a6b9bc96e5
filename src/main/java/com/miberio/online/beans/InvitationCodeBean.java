/*
 * Holds the data for an invite: a download address, an invitation code and three share-content
 * strings, with toString printing all five. Only downloadUrl and invitationCode have setters. The
 * other three fields can only be written from inside this class or by code that sets fields
 * directly, such as reflection.
 */
package com.miberio.online.beans;

import java.io.Serializable;

public class InvitationCodeBean implements Serializable {
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Package-private, so classes in com.miberio.online.beans can write it directly without the
     * setter; the same holds for invitationCode.
     */
    String downloadUrl;//下载apk地址

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * Package-private like downloadUrl, and given no explicit initial value, so it is null until
     * it is set.
     */
    String invitationCode;         //邀请码


    public String getFriendImage() {
        return friendImage;
    }

    public String getCopywriting() {
        return copywriting;
    }

    /**
     * These two fields have getters only, so through the public API they keep whatever value they
     * were filled with.
     */
    private String friendImage;    //朋友圈图片
    private String copywriting;

    public String getCard() {
        return card;
    }

    /**
     * Also getter-only; it is printed last by toString.
     */
    private String card;             //名片朋友圈图片

    @Override
    public String toString() {
        return "InvitationCodeBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", friendImage='" + friendImage + '\'' +
                ", copywriting='" + copywriting + '\'' +
                ", card='" + card + '\'' +
                '}';
    }
}
