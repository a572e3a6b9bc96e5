/*
 * Pairs an int total with a list of ReceptionCenterVOBean rows; total is stored on its own and is
 * not computed from the list size.
 */
package com.miberio.online.beans.zim;

import com.miberio.online.beans.body.ReceptionCenterVOBean;

import java.util.List;

public class ReceptionCenterBean {
    private int total;
    private List<ReceptionCenterVOBean> rows;

    /**
     * Rows are printed via the list's own toString, so a null list prints as rows=null.
     */
    @Override
    public String toString() {
        return "ReceptionCenterBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReceptionCenterVOBean> getRows() {
        return rows;
    }

    public void setRows(List<ReceptionCenterVOBean> rows) {
        this.rows = rows;
    }
}
