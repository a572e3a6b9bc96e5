/*
 * Carries one payment request: an id, a subject id, a transaction type, a mode code and an amount.
 * subjectId has a setter but no getter, so it is only written here.
 */
package com.miberio.online.beans.body;

/**
 * A payment, recharge or withdrawal; transactionMode "0" WeChat, "1" Alipay; id is the order or level.
 */
public class PayVOBean {
    private long id;
    private long subjectId;
    private String transactionType;
    private String transactionMode;
    /**
     * A double, so amounts such as 0.1 are binary approximations; round before showing.
     */
    private double amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
