/*
 * Carries a collected item or note: its id, type, title, remark, nickname and a list of messages.
 * Each message reports a row layout number through MultiItemEntity.getItemType, so a multi-type
 * list adapter picks a layout per message. The same bean is also filled and sent back after a note
 * is edited, which is why most fields have setters.
 */
package com.miberio.online.beans.body;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A collected item or note with its messages, as read and as sent back after editing a note.
 */
public class FavoritesListVOBean {
    private long id;
    private String type;
    private String title;
    private String remark;
    private String nickName;
    /**
     * Stored and returned as is; editing elements changes this bean.
     */
    private List<UserFavoritesContent> messageList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<UserFavoritesContent> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<UserFavoritesContent> messageList) {
        this.messageList = messageList;
    }

    /**
     * One message of a collected item; type "0"/"1" text, "11" picture, "14" video, "13" audio.
     */
    public static class UserFavoritesContent implements MultiItemEntity {
        /**
         * A string code that getItemType maps to a layout number.
         */
        private String type;
        private String content;
        private String headImg;
        private String userNickName;

        /**
         * The row layout of the detail list: 1 text, 2 picture, 3 video, 5 audio, 0 other.
         */
        @Override
        public int getItemType() {
            // Constants go on the left of equals, so a null type raises no exception and falls
            // through to 0.
            if ("0".equals(type) || "1".equals(type)) {
                return 1;
            } else if ("11".equals(type)) {
                // For example a type of "11" returns 2, while an unknown code such as "12" reaches
                // the final return 0.
                return 2;
            } else if ("14".equals(type)) {
                return 3;
            } else if ("13".equals(type)) {
                // No branch returns 4.
                return 5;
            }
            return 0;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getUserNickName() {
            return userNickName;
        }
    }
}
