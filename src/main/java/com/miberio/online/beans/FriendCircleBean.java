/*
 * Holds one moments page for a feed: the header's name, remark, avatar and background, and the
 * moments themselves. Each moment works out its list row type from imageUrl and can split that
 * string into picture URIs; likes and comments arrive as nested lists.
 */
package com.miberio.online.beans;

import android.net.Uri;
import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of moments with the header data of whose moments they are.
 */
public class FriendCircleBean {
    private String nickName;
    private String remark;
    private String userImage;
    private String backgroundImage;
    /**
     * No setter, so only the getter exposes the moments; it is null when never filled.
     */
    private List<RowsBean> momentsVOList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public List<RowsBean> getMomentsVOList() {
        return momentsVOList;
    }

    /**
     * One moment. imageUrl holds the pictures as one comma-separated string, or one video (an
     * "mp4" URL); the item type follows from it: 1 text only, 2 pictures, 3 video.
     */
    public static class RowsBean implements MultiItemEntity {
        private long momentsId;
        private long userId;
        private String nickName;
        private String userImage;
        /**
         * Kept as text; nothing here works it out from a time.
         */
        private String timeDifference;
        private String content;
        /**
         * One string for all media, read by getItemType and getImageUriList.
         */
        private String imageUrl;
        private String position;
        private String houseNumber;
        /**
         * Latitude and longitude are strings, so they need parsing before any numeric use.
         */
        private String latitude;
        private String longitude;
        /**
         * Both nested lists are null when never filled; nothing here replaces them with empty
         * lists.
         */
        private List<LikeBean> giveLikeList;
        private List<CommentBean> comment;

        @Override
        public int getItemType() {
            // Null and empty both give 1, text only.
            if (TextUtils.isEmpty(imageUrl)) {
                return 1;
            }
            // Any "mp4" in the string picks 3, e.g. "a.jpg,b.mp4" is a video row though a picture
            // comes first; "a.jpg,b.png" gives 2.
            return imageUrl.contains("mp4") ? 3 : 2;
        }

        /**
         * The pictures of imageUrl in their order, as given (relative paths stay relative).
         */
        public List<Uri> getImageUriList() {
            // A new list on every call, empty for null or empty imageUrl, so callers never get
            // null.
            List<Uri> uris = new ArrayList<>();
            if (!TextUtils.isEmpty(imageUrl)) {
                // Split on commas only, keeping spaces; split drops trailing empty parts, so
                // "a.jpg,b.jpg," gives two URIs while "a.jpg,,b.jpg" gives three, the middle one
                // empty.
                for (String url : imageUrl.split(",")) {
                    // Uri.parse does not check the text, so a malformed entry still becomes a Uri;
                    // for a video row the single entry is the mp4 URL.
                    uris.add(Uri.parse(url));
                }
            }
            return uris;
        }

        public long getMomentsId() {
            return momentsId;
        }

        public void setMomentsId(long momentsId) {
            this.momentsId = momentsId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getTimeDifference() {
            return timeDifference;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPosition() {
            return position;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<LikeBean> getGiveLikeList() {
            return giveLikeList;
        }

        public List<CommentBean> getComment() {
            return comment;
        }
    }

    /**
     * A comment: replyId/replyName wrote it, respondentId/respondentName is answered.
     */
    public static class CommentBean {
        private long contentId;
        private String content;
        private long replyId;
        private String replyName;
        private long respondentId;
        private String respondentName;

        public long getContentId() {
            return contentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getReplyId() {
            return replyId;
        }

        public void setReplyId(long replyId) {
            this.replyId = replyId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public long getRespondentId() {
            return respondentId;
        }

        public void setRespondentId(long respondentId) {
            this.respondentId = respondentId;
        }

        public String getRespondentName() {
            return respondentName;
        }

        public void setRespondentName(String respondentName) {
            this.respondentName = respondentName;
        }
    }

    /**
     * One like: the liking user's id and nickname.
     */
    public static class LikeBean {
        private long userId;
        private String nickName;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
