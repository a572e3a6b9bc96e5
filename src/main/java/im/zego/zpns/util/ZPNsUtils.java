/*
 * Reads values from the application's manifest meta-data by key through the PackageManager and
 * returns them as strings. Also checks whether the caller is running on the context's main-looper
 * thread.
 */
package im.zego.zpns.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ZPNsUtils {

    /**
     * 判断当前线程是不是主线程
     *
     * @param context
     * @return true:当前线程为主线程, false:当前线程为子线程
     */
    public static boolean isOnMainThread(Context context) {
        return Thread.currentThread() == context.getMainLooper().getThread();
    }

    public static String getMetaStringValueByName(Context appCtx, String name) {
        try {
            ApplicationInfo appInfo = appCtx.getApplicationContext().getPackageManager().getApplicationInfo(appCtx.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // Any exception, including a missing metaData bundle, ends in the null return below.
            String value = appInfo.metaData.getString(name);
            //兼容存储不是string类型的情况
            if (value == null) {
                // Bundle.getLong returns 0 for a missing key or a non-long value, so "0" falls
                // through to getInt. A key missing in every form therefore yields "0", not null.
                value = String.valueOf(appInfo.metaData.getLong(name));
                if ("0".equals(value)) {
                    value = String.valueOf(appInfo.metaData.getInt(name));
                }
            }
            return value;
        } catch (Exception e) {
            // ignore
        }

        return null;
    }

    public static String getMetaIntValueByName(Context mContext, String name) {
        String result = null;
        try {
            ApplicationInfo appInfo = mContext.getApplicationContext().getPackageManager().getApplicationInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing or non-int key gives "0". Only NameNotFoundException is caught, so other
            // exceptions reach the caller.
            result = String.valueOf(appInfo.metaData.getInt(name));
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return result;
    }

    public static String getMetaFloatValueByName(Context mContext, String name) {
        String result = null;
        try {
            ApplicationInfo appInfo = mContext.getApplicationContext().getPackageManager().getApplicationInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing or non-float key gives "0.0", and the same catch limit applies.
            result = String.valueOf(appInfo.metaData.getFloat(name));
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return result;
    }

}
