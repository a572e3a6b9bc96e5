/*
 * Holds a list of announcement rows; each row carries an id, title, content, update time, read
 * flag and one string of picture links. Rows are Serializable, so one announcement can be
 * serialized on its own, while the outer bean is not.
 */
package com.miberio.online.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of announcements.
 */
public class NoticeBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One announcement; isRead "0" unread; urls its pictures as one string.
     */
    public static class RowsBean implements Serializable {
        private long id;
        private String title;
        private String content;
        /**
         * Kept as the text it arrives in; no parsing to a date happens here.
         */
        private String updateTime;
        /**
         * A string code with no setter, so it is read as received; test it with equals.
         */
        private String isRead;
        /**
         * Stored as a single string; nothing here splits it into separate links.
         */
        private String urls;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }
    }
}
