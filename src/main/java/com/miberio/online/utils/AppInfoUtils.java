/*
 * Reads facts about packages through the PackageManager: whether a package is installed, and this
 * app's version code and display name, the last two using the context from
 * BaseApplication.getInstance().
 */
package com.miberio.online.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.miberio.online.base.BaseApplication;

public class AppInfoUtils {

    public static boolean isInstall(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra detail; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode() {
        // The long code holds versionCodeMajor in its upper 32 bits; the int cast keeps only the
        // lower versionCode.
        return (int) PackageInfoCompat.getLongVersionCode(getPackageInfo());
    }

    public static String getApplicationName() {
        Context context = BaseApplication.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }
}
