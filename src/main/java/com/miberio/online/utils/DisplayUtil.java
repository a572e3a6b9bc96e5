package com.miberio.online.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    /**
     * dp to px with the system density, for callers that hold no context.
     */
    public static int dip2Px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2Px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度 in px, 0 when the platform does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
