/*
 * Request body holding only the name of a tag to create.
 */
package com.miberio.online.beans.body;

/**
 * A new tag.
 */
public class UserTagBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
