/*
 * Holds the user's own profile for the settings screen: an id, names and picture, sex, a four-part
 * address, a remark, a WeChat number and a phone number. Only nickName, headImg and remark have
 * setters, so only these can be updated in the bean after loading; the rest are read as received.
 */
package com.miberio.online.beans;

/**
 * The own profile shown on the settings screen.
 */
public class UserInfoMyBean {
    private String myId;
    private String nickName;
    private String headImg;
    /**
     * A string code with no setter; compare it with equals.
     */
    private String sex;
    /**
     * The address parts are four separate strings; none is built from the others here.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * One of three fields with a setter, so an edited remark can be stored back into the loaded
     * profile.
     */
    private String remark;
    private String wxNum;
    private String phone;

    public String getMyId() {
        return myId;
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

    public String getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWxNum() {
        return wxNum;
    }

    public String getPhone() {
        return phone;
    }
}
