/*
 * Static access to the SharedPreferences file NAME: each call looks the file up again and reads or
 * writes one key. Writes go through apply(), which updates the in-memory copy at once and saves to
 * disk in the background, so a get right after a set sees the new value, but nothing reports a
 * failed save.
 */
package com.miberio.online.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's values in one SharedPreferences file. getString gives "" for a
 * missing key, so callers may compare the result without a null check.
 */
public class SpUtil {
    private static final String NAME = "online_sp";

    /**
     * Going through the application context means an Activity, Service or Application caller all
     * reach the same file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * After removal, getString returns "" and the other getters return the caller's default.
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
