/*
 * Keeps the caller's user-id array by reference, and no copy is made.
 */
package com.miberio.online.beans.body;

public class UserIdsVOBean {

    private Object[] userIds;

    public UserIdsVOBean(Object[] userIds) {
        this.userIds = userIds;
    }
}
