/*
 * Holds a single package-private url string behind a getter and setter.
 */
package com.miberio.online.beans.body;

public class ExpressionPackageBean {

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
