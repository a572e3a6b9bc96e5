package com.miberio.online.beans;

/**
 * A group's public info.
 */
public class GroupInfo {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
