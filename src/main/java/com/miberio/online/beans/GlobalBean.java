/*
 * Carries one user's profile, counters, balance and a nested membership level as plain fields with
 * getters and setters. Nothing is computed or checked, so every value is exactly what was last
 * set. The membership level is a separate object referenced by the outer bean; it stays null until
 * setMembershipLevel is called. Several yes/no-style values are kept as strings, so callers must
 * compare text rather than test a boolean.
 */
package com.miberio.online.beans;

public class GlobalBean {
    /**
     * The three counters are int and default to 0, so an unset counter cannot be told apart from a
     * real zero.
     */
    private int announcementNumber;
    private int momentsNumber;
    private int newApplicationFormNumber;
    /**
     * Kept as a String, so a null (unset) value differs from any text value and must be handled
     * before comparing.
     */
    private String signInOrNot;
    private MembershipLevel membershipLevel;

    /**
     * headImgId and headImg further down are independent fields; setting one does not change the
     * other.
     */
    private String headImgId;

    /**
     * Has no setter next to it; the matching setHeadImgId comes later in the class.
     */
    public String getHeadImgId() {
        return headImgId;
    }

    public MembershipLevel getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(MembershipLevel membershipLevel) {
        this.membershipLevel = membershipLevel;
    }


    public int getAnnouncementNumber() {
        return announcementNumber;
    }

    public void setAnnouncementNumber(int announcementNumber) {
        this.announcementNumber = announcementNumber;
    }

    public int getMomentsNumber() {
        return momentsNumber;
    }

    public void setMomentsNumber(int momentsNumber) {
        this.momentsNumber = momentsNumber;
    }

    public int getNewApplicationFormNumber() {
        return newApplicationFormNumber;
    }

    public void setNewApplicationFormNumber(int newApplicationFormNumber) {
        this.newApplicationFormNumber = newApplicationFormNumber;
    }

    public String getSignInOrNot() {
        return signInOrNot;
    }

    public void setSignInOrNot(String signInOrNot) {
        this.signInOrNot = signInOrNot;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Declared after its accessors, and long like the ids in the other beans; it defaults to 0
     * when unset.
     */
    private long userId;

    public void setHeadImgId(String headImgId) {
        this.headImgId = headImgId;
    }

    /**
     * Stored as a binary double, so decimal amounts are not exact; for example 0.1 + 0.2 gives
     * 0.30000000000000004 and needs rounding before display or comparison.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    private double balance;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String nickName;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    private String headImg;

    public String getIsUserMember() {
        return isUserMember;
    }

    public void setIsUserMember(String isUserMember) {
        this.isUserMember = isUserMember;
    }

    /**
     * Another text-valued flag like signInOrNot; a null here means the value was never set.
     */
    private String isUserMember;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    private String sex;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private String customerId;

    /**
     * Non-static inner class, so an instance needs an enclosing GlobalBean, created as outer.new
     * MembershipLevel().
     */
    public class MembershipLevel {

        public int getMembershipLevelId() {
            return membershipLevelId;
        }

        public void setMembershipLevelId(int membershipLevelId) {
            this.membershipLevelId = membershipLevelId;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        /**
         * All three commission fields are int, so they hold no fractional part, unlike price.
         */
        public int getMemberPrimaryCommission() {
            return memberPrimaryCommission;
        }

        public void setMemberPrimaryCommission(int memberPrimaryCommission) {
            this.memberPrimaryCommission = memberPrimaryCommission;
        }

        public int getMemberSecondaryCommission() {
            return memberSecondaryCommission;
        }

        public void setMemberSecondaryCommission(int memberSecondaryCommission) {
            this.memberSecondaryCommission = memberSecondaryCommission;
        }

        /**
         * Price is a double like balance and has the same decimal-rounding caveat.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTradingCommission() {
            return tradingCommission;
        }

        public void setTradingCommission(int tradingCommission) {
                this.tradingCommission = tradingCommission;
        }

        private int membershipLevelId;
        private int duration;
        private String levelIcon;

        private String levelName;
        private int memberPrimaryCommission;
        private int memberSecondaryCommission;
        private double price;
        private int tradingCommission;
    }
}
