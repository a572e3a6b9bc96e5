/*
 * Holds a list of circle rows; each row has an int circleId, a separate long userCircleId, a name,
 * instructions and a follow flag. Rows are Serializable, so a single circle can be serialized on
 * its own, but the outer bean is not. Only circleId and circleName have setters on a row.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of circles.
 */
public class MyCircleBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One circle; isFollow "0" not followed.
     */
    public static class RowsBean implements Serializable {
        private int circleId;
        /**
         * A long kept apart from circleId; the two ids are not derived from each other.
         */
        private long userCircleId;
        private String circleName;
        private String instructions;
        /**
         * A string code, so test it with "0".equals(isFollow), which is also false when it is
         * null.
         */
        private String isFollow;

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public long getUserCircleId() {
            return userCircleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getIsFollow() {
            return isFollow;
        }
    }
}
