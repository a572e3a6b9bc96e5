package com.miberio.online.bean.address;

import java.io.Serializable;

/**
 * One node of assets/localtions.json: its display label and numeric code.
 */
public class Province implements Serializable {
    public String label;
    public int value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
