/*
 * Holds the membership screen's data: the user's nickname, picture, member flag, expiry and
 * current level, a text block, and the list of purchasable levels. Setters exist only for
 * nickName, headImg and content; the member state and the level list have getters only. The nested
 * level type is separate from the one in MemberListBean and also carries an icon and a price.
 */
package com.miberio.online.beans;

import java.util.List;

/**
 * The membership screen: the user's state and the levels on offer.
 */
public class MemberBean {
    private String nickName;
    private String headImg;
    /**
     * A string flag, so compare it with equals rather than treating it as a boolean.
     */
    private String isUserMember;
    /**
     * Kept as the text it arrives in; nothing here parses it into a date.
     */
    private String userMemberExpireTime;
    /**
     * A string, while a level's membershipLevelId below is an int, so matching the two needs a
     * conversion.
     */
    private String membershipLevel;
    private String content;
    /**
     * Null when never filled; callers get the stored list itself.
     */
    private List<MembershipLevelsBean> membershipLevels;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsUserMember() {
        return isUserMember;
    }

    public String getUserMemberExpireTime() {
        return userMemberExpireTime;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MembershipLevelsBean> getMembershipLevels() {
        return membershipLevels;
    }

    public static class MembershipLevelsBean {
        private int membershipLevelId;
        private String levelName;
        private String levelIcon;
        /**
         * A double, so amounts such as 0.1 are binary approximations; format them with a fixed
         * number of decimals for display.
         */
        private double price;

        public int getMembershipLevelId() {
            return membershipLevelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public double getPrice() {
            return price;
        }
    }
}
