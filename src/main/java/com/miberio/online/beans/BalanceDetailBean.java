/*
 * Carries one page of balance history; rows is null when never set.
 */
package com.miberio.online.beans;

import java.util.List;

/**
 * A page of balance changes.
 */
public class BalanceDetailBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * transactionType is the kind of change (its code decides the sign shown).
     */
    public static class RowsBean {
        /**
         * The time as given, as text; nothing here parses it.
         */
        private String createTime;
        private String transactionType;
        /**
         * Held as a double, so an amount such as 0.1 is not exact and needs rounding when shown.
         */
        private double actualArrival;

        public String getCreateTime() {
            return createTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public double getActualArrival() {
            return actualArrival;
        }
    }
}
