/*
 * Holds a page of friends and gives each friend a grouping letter and a sort order: getStart works
 * out the letter once from the nickname, and compareTo sorts by that letter with "#" after "Z",
 * then by nickname.
 */
package com.miberio.online.beans;

import android.icu.text.Transliterator;
import java.util.List;

/**
 * A page of friends.
 */
public class FriendBean {
    private List<DataBean> rows;

    public List<DataBean> getRows() {
        return rows;
    }

    public void setRows(List<DataBean> rows) {
        this.rows = rows;
    }

    /**
     * One friend. start is the upper-case initial (pinyin for Chinese names) that the A-Z side bar
     * groups by, "#" when the name starts with no letter; the natural order sorts by it, "#" last.
     */
    public static class DataBean implements Comparable<DataBean> {
        private long friendshipId;
        private long userId;
        private String userNickName;
        private String headImg;
        /**
         * Read through both isCheck and getIsCheck.
         */
        private boolean isCheck;
        private boolean islable;
        /**
         * Null until getStart first runs; the nickname has no setter, so the cached letter cannot
         * fall out of date.
         */
        private String start;

        public DataBean(long friendshipId, long userId, String userNickName, String headImg) {
            this.friendshipId = friendshipId;
            this.userId = userId;
            this.userNickName = userNickName;
            this.headImg = headImg;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public String getStart() {
            if (start == null) {
                start = initial(userNickName);
            }
            return start;
        }

        private static String initial(String name) {
            if (name == null || name.trim().isEmpty()) {
                return "#";
            }
            // Only the first character is converted, e.g. a name starting with a Han character
            // keeps the first letter of its pinyin.
            String first = name.trim().substring(0, 1);
            try {
                // Latin-ASCII also strips accents, e.g. "é" becomes "e" and then "E".
                first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
            } catch (RuntimeException e) {
                // no transliteration data: the character is kept
            }
            char c = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
            // Anything outside A to Z after upper-casing becomes "#", e.g. "7up" gives "#".
            return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }

        @Override
        public int compareTo(DataBean o) {
            String a = getStart();
            String b = o.getStart();
            if (!a.equals(b)) {
                // "#" goes last even though '#' sorts before 'A' in string order.
                if (a.equals("#")) {
                    return 1;
                }
                if (b.equals("#")) {
                    return -1;
                }
                return a.compareTo(b);
            }
            // Same letter: ties break on the nickname with null taken as empty, case-sensitively,
            // so "Zoe" comes before "zack".
            String na = userNickName == null ? "" : userNickName;
            String nb = o.userNickName == null ? "" : o.userNickName;
            return na.compareTo(nb);
        }

        public long getFriendshipId() {
            return friendshipId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public boolean getIslable() {
            return islable;
        }
    }
}
