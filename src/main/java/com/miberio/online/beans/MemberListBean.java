/*
 * Holds a list of membership levels, each with an int id and a name, for the user to choose from.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The membership levels to pick from.
 */
public class MemberListBean {
    private List<MembershipLevelsBean> rows;

    public List<MembershipLevelsBean> getRows() {
        return rows;
    }

    public void setRows(List<MembershipLevelsBean> rows) {
        this.rows = rows;
    }

    /**
     * Only this nested level is Serializable; the outer bean is not, so a single level can be
     * serialized but the whole bean cannot.
     */
    public static class MembershipLevelsBean implements Serializable {
        private int membershipLevelId;
        private String levelName;

        public int getMembershipLevelId() {
            return membershipLevelId;
        }

        public String getLevelName() {
            return levelName;
        }
    }
}
