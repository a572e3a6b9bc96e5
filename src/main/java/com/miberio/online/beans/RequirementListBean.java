/*
 * Holds a list of requirement posts; each post carries its author, circle, text, a time-difference
 * string, city codes, media links and a list of membership levels. The one method with logic turns
 * the string links into Android Uri objects for display. Arrays and lists are stored and returned
 * as they are, without copying.
 */
package com.miberio.online.beans;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of requirements.
 */
public class RequirementListBean {
    private List<RequirementBean> rows;

    public List<RequirementBean> getRows() {
        return rows;
    }

    public void setRows(List<RequirementBean> rows) {
        this.rows = rows;
    }

    /**
     * One requirement; districts are city codes, urls its pictures or one video.
     */
    public static class RequirementBean {
        private long requirementId;
        /**
         * Spelled userid, all lowercase, unlike userId in several other beans.
         */
        private long userid;
        private String nickName;
        private String headImg;
        private String circleName;
        private String requirementContent;
        /**
         * A ready-made string used as given; nothing here computes it.
         */
        private String timeDifference;
        /**
         * An array of codes; getDistricts returns the same array, not a copy.
         */
        private String[] districts;
        private String[] urls;
        /**
         * Null when never filled, with no setter here.
         */
        private List<GlobalBean.MembershipLevel> membershipLevelList;

        /**
         * The pictures of urls in their order, as given.
         */
        public List<Uri> getImageUriList() {
            // A new list on every call, so callers can change it without touching urls.
            List<Uri> uris = new ArrayList<>();
            // A null urls gives an empty list, never null; for example null gives size 0, while
            // {"a.jpg","b.jpg"} gives two Uris in that order.
            if (urls != null) {
                for (String url : urls) {
                    // Uri.parse does not check the text, so each string becomes a Uri as written.
                    uris.add(Uri.parse(url));
                }
            }
            return uris;
        }

        public long getRequirementId() {
            return requirementId;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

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

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getRequirementContent() {
            return requirementContent;
        }

        public void setRequirementContent(String requirementContent) {
            this.requirementContent = requirementContent;
        }

        public String getTimeDifference() {
            return timeDifference;
        }

        public String[] getDistricts() {
            return districts;
        }

        public void setDistricts(String[] districts) {
            this.districts = districts;
        }

        public String[] getUrls() {
            return urls;
        }

        public void setUrls(String[] urls) {
            this.urls = urls;
        }

        public List<GlobalBean.MembershipLevel> getMembershipLevelList() {
            return membershipLevelList;
        }
    }
}
