/*
 * Read-only holder of three share-content strings; without setters, the values come only from
 * direct field writes, and toString labels output "ShareInfo".
 */
package com.miberio.online.beans;

import java.io.Serializable;

public class ShareInfoBean implements Serializable{
    public String getFriendImage() {
        return friendImage;
    }


    public String getCopywriting() {
        return copywriting;
    }

    public String getCard() {
        return card;
    }

    private String friendImage;
    private String copywriting;
    private String card;

    @Override
    public String toString() {
        return "ShareInfo{" +
                "friendImage='" + friendImage + '\'' +
                ", copywriting='" + copywriting + '\'' +
                ", card='" + card + '\'' +
                '}';
    }
}
