// Stand-in for MagicIndicator's DensityUtil: dp to px.
package net.lucode.hackware.magicindicator.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
