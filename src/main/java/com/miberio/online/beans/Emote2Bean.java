/*
 * Holds one page of the user's own emotes; every row has a settable id, URL and check flag.
 */
package com.miberio.online.beans;

import java.util.List;

/**
 * A page of the user's own emotes.
 */
public class Emote2Bean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * check is the row's selection while sorting out emotes.
     */
    public static class RowsBean {
        private long id;
        private String url;
        /**
         * False by default, so rows start unselected unless the data carries a check value.
         */
        private boolean check;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
