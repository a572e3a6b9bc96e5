/*
 * Carries a trading order to create or update: its id, the two user ids, an amount, a status code,
 * a remark and a picture string. initiator and trader have setters but no getters, so they are
 * only written here.
 */
package com.miberio.online.beans.body;

/**
 * A new trading order, or a status change / appeal of one.
 */
public class TradingUpBean {
    private long tradingId;
    private long initiator;
    private long trader;
    /**
     * A double, so amounts such as 0.1 are binary approximations.
     */
    private double amount;
    private String status;
    private String remark;
    /**
     * One string rather than an array, so pictures are joined before setUrls.
     */
    private String urls;

    public long getTradingId() {
        return tradingId;
    }

    public void setTradingId(long tradingId) {
        this.tradingId = tradingId;
    }

    public void setInitiator(long initiator) {
        this.initiator = initiator;
    }

    public void setTrader(long trader) {
        this.trader = trader;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
