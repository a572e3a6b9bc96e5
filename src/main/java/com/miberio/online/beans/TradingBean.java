/*
 * Holds a list of trading order rows; each row has an id, the other user's picture and nickname, a
 * creation time, an amount and a status code. Setters exist for tradingId, headImg, amount and
 * status on a row, so these can be changed in place after loading.
 */
package com.miberio.online.beans;

import java.util.List;

/**
 * A page of trading orders.
 */
public class TradingBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * status is the order state code.
     */
    public static class RowsBean {
        private long tradingId;
        private String headImg;
        private String userNickName;
        /**
         * Kept as the text it arrives in, not parsed to a date.
         */
        private String createTime;
        /**
         * A double, so values such as 0.1 are binary approximations; format with fixed decimals
         * for display.
         */
        private double amount;
        /**
         * A string code, so compare it with equals, which is false when status is null.
         */
        private String status;

        public long getTradingId() {
            return tradingId;
        }

        public void setTradingId(long tradingId) {
            this.tradingId = tradingId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
