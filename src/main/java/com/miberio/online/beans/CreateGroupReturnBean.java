/*
 * Only getters and no constructor with arguments, so the fields are filled by reflection, such as
 * a JSON parser, and stay null otherwise.
 */
package com.miberio.online.beans;

/**
 * The group just created.
 */
public class CreateGroupReturnBean {
    private String groupId;
    private String groupName;
    private String groupAvatar;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }
}
