package com.miberio.online.beans;

/**
 * An agreement text (HTML or plain).
 */
public class PolicyBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
