/*
 * Seven custom message kinds, each carrying a public int code from 101 to 107.
 */
package com.miberio.online.beans.zim;

public enum CustomType{
    CUSTOM_MAP(101),
    CUSTOM_NAME(102),
    CUSTOM_COLLECT(103),
    CUSTOM_NOTE(104),
    CUSTOM_SYSTEM(105),
    CUSTOM_VIDEO(106),
    CUSTOM_VOICE(107);
    public int value;
    CustomType(int i) {
        this.value = i;
    }
}
