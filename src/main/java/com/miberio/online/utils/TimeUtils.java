package com.miberio.online.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import im.zego.zpns.internal.util.TimeTools;

public class TimeUtils {

    /**
     * The time shown in the conversation list and on the chat's time rows: "刚刚", "N分钟前",
     * HH:mm today, "昨天 HH:mm", the weekday this week, MM-dd HH:mm this year, else
     * yyyy-MM-dd HH:mm (the same rule as the push module's TimeTools).
     */
    public static String longFormatTime(long mills, Context context) {
        return TimeTools.longFormatTime(mills);
    }

    public static String longToString(long mills, String format) {
        return new SimpleDateFormat(format).format(new Date(mills));
    }

    /**
     * Whole minutes from time2 to time1 (both in ms), negative when time1 is earlier.
     */
    public static long getOffectMinutes(long time1, long time2) {
        return (time1 - time2) / (60 * 1000);
    }
}
