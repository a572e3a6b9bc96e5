// Stand-in for AndroidAutoSize's AutoSizeCompat: rescales the Resources' density so the screen is designSize dp across.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    /** baseOnWidth: designSize is the screen width in dp, else its height. */
    public static void autoConvertDensity(Resources resources, float designSize, boolean baseOnWidth) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        float fontScale = dm.scaledDensity / dm.density;
        dm.density = (baseOnWidth ? dm.widthPixels : dm.heightPixels) / designSize;
        dm.scaledDensity = dm.density * fontScale;
        dm.densityDpi = (int) (dm.density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
