/*
 * Pair of groupId and userId strings, set only by the constructor and with no accessors.
 */
package com.miberio.online.beans.body;

public class GroupAdminBean {

    private String groupId;
    private String userId;

    public GroupAdminBean(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }
}
