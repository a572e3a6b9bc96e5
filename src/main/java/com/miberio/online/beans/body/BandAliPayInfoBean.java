/*
 * Mutable holder for three strings (aliPayLoginId, alipayName, userIdCard), each read and written
 * only through its getter and setter, with no validation or formatting.
 */
package com.miberio.online.beans.body;

public class BandAliPayInfoBean {
    /**
     * All three fields stay null until their setters are called.
     */
    private String aliPayLoginId;
    private String alipayName;
    private String userIdCard;

    public String getAliPayLoginId() {
        return aliPayLoginId;
    }

    public void setAliPayLoginId(String aliPayLoginId) {
        this.aliPayLoginId = aliPayLoginId;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
