/*
 * Holds a user's withdrawal-related data: a balance, two account-binding flags, account names and
 * a commission value. There is no logic or validation, so callers must interpret each value
 * themselves. All fields start at their defaults: 0 for numbers and null for strings.
 */
package com.miberio.online.beans;

import java.io.Serializable;

public class WithdrawInfoBean implements Serializable {
    /**
     * balance is a double, so decimal amounts are approximate; for example 0.1 + 0.2 does not
     * equal exactly 0.3.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getAliLoginName() {
        return aliLoginName;
    }

    public void setAliLoginName(String aliLoginName) {
        this.aliLoginName = aliLoginName;
    }

    /**
     * Both binding flags are Strings, not booleans, so null, an empty string and other text are
     * all possible.
     */
    public String getIsBindAlipay() {
        return isBindAlipay;
    }

    public void setIsBindAlipay(String isBindAlipay) {
        this.isBindAlipay = isBindAlipay;
    }

    public String getIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(String isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWeChatNickName() {
        return weChatNickName;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.weChatNickName = weChatNickName;
    }

    /**
     * An int with no fractional part; it defaults to 0 when it is not set.
     */
    public int getWithdrawalCommission() {
        return withdrawalCommission;
    }

    public void setWithdrawalCommission(int withdrawalCommission) {
        this.withdrawalCommission = withdrawalCommission;
    }

    private double balance;
    private String aliLoginName;
    private String isBindAlipay;
    private String isBindWechat;
    private String realName;
    private String weChatNickName;
    private int withdrawalCommission;
}
