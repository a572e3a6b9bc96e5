/*
 * Wraps one package-private content string with a getter and setter, with no checks.
 */
package com.miberio.online.beans.body;

public class FeedbackBean {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
