package com.miberio.online.utils;

import android.content.Context;

public class Utils {

    /**
     * Status bar height in px, for views that draw under a translucent status bar.
     */
    public static int calcStatusBarHeight(Context context) {
        return DisplayUtil.getStatusBarHeight(context);
    }
}
