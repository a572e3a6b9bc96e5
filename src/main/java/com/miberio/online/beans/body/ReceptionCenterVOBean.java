/*
 * Holds one reception desk entry with an id, remark, link and a string customer-service user id
 * that has no setter.
 */
package com.miberio.online.beans.body;

/**
 * One reception desk: its number, remark, link and the customer-service user behind it.
 */
public class ReceptionCenterVOBean {
    private long id;
    private String remark;
    private String url;
    /**
     * A string, unlike the long id above, and read only as received.
     */
    private String customerServiceId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCustomerServiceId() {
        return customerServiceId;
    }
}
