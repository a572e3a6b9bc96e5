/*
 * Holds a friend's signature and source text plus two lists, the groups and the circles, each item
 * carrying just a name. The nested item types are Serializable, so single items can be serialized,
 * while the outer bean is not.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A friend's social data: signature, source, and the groups and circles shared with them.
 */
public class SocialBean {
    private String signature;
    private String source;
    /**
     * Both lists are null when never filled and are returned as stored, not copied.
     */
    private List<GroupBean> groupInfos;
    private List<CirclesBean> circles;

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    public List<GroupBean> getGroupInfos() {
        return groupInfos;
    }

    public List<CirclesBean> getCircles() {
        return circles;
    }

    public static class GroupBean implements Serializable {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }

    /**
     * Unlike GroupBean, this item has a setter for its name.
     */
    public static class CirclesBean implements Serializable {
        private String circleName;

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }
    }
}
