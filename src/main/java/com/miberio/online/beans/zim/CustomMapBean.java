/*
 * Value object for a location message, passed to the map screen by the friend-circle fragment. The
 * constructor sets all four fields once and there are no setters, so an instance cannot change.
 * Serializable lets it go into an Intent extra.
 */
package com.miberio.online.beans.zim;

import java.io.Serializable;

/**
 * A location message: place name (address), detail line (num) and coordinates as text.
 */
public class CustomMapBean implements Serializable {
    private String address;
    private String num;
    private String lat;
    private String lon;

    public CustomMapBean(String address, String num, String lat, String lon) {
        this.address = address;
        this.num = num;
        this.lat = lat;
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
