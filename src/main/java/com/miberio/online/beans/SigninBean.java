/*
 * Holds one user's sign-in state and a list of per-day log entries, each a SignLogBean. Nothing is
 * derived: counts, times and flags are stored exactly as set, and the lists are kept by reference.
 * Both the outer bean and each log entry carry their own onlineTime, so the two can differ.
 */
package com.miberio.online.beans;

import java.util.List;

public class SigninBean {

    /**
     * A text flag, not a boolean; null means it was never set.
     */
    private String isSignIn;
    /**
     * An int here, while SignLogBean.signDay is a String, so comparing them needs a conversion.
     */
    private int signDay;
    /**
     * signInList holds plain strings, and signLogList further down holds structured entries; the
     * two lists are set independently.
     */
    private List<String> signInList;

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    private int onlineTime;


    public String getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public int getTimeRequired() {
        return timeRequired;
    }

    public void setTimeRequired(int timeRequired) {
        this.timeRequired = timeRequired;
    }

    /**
     * Both timeRequired and onlineTime default to 0 when unset.
     */
    private int timeRequired;

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public List<SignLogBean> getSignLogList() {
        return signLogList;
    }

    public void setSignLogList(List<SignLogBean> signLogList) {
        this.signLogList = signLogList;
    }

    public List<String> getSignInList() {
        return signInList;
    }

    public void setSignInList(List<String> signInList) {
        this.signInList = signInList;
    }

    private List<SignLogBean> signLogList;


    /**
     * Static nested class, so entries can be created without an enclosing SigninBean.
     */
    public static class SignLogBean {
        private String createTime;
        /**
         * signDay and signDate are separate string fields; setting one leaves the other unchanged.
         */
        private String signDay;
        private String signInOrNot;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(int onlineTime) {
            this.onlineTime = onlineTime;
        }

        /**
         * A double, so reward sums can pick up binary rounding error and should be rounded before
         * display.
         */
        public double getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getSignDay() {
            return signDay;
        }

        public void setSignDay(String signDay) {
            this.signDay = signDay;
        }

        public String getSignInOrNot() {
            return signInOrNot;
        }

        public void setSignInOrNot(String signInOrNot) {
            this.signInOrNot = signInOrNot;
        }

        private int onlineTime;
        private double rewardAmount;
        private String signDate;
    }
}
