package com.miberio.online.beans.zim;

import java.util.List;

/**
 * A collect/note message: its id, type ("0" note) and up to a few preview lines.
 */
public class CustomCollectBean {
    private String id;
    private String type;
    private List<String> rows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }
}
