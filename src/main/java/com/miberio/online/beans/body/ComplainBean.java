/*
 * Carries a complaint's reason code, text and picture string, with no getter for the reason.
 */
package com.miberio.online.beans.body;

/**
 * A complaint: reason code, text and pictures (Arrays.toString form).
 */
public class ComplainBean {
    private String complainType;
    private String content;
    /**
     * A single string, so the picture list must be joined before setUrls.
     */
    private String urls;

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
