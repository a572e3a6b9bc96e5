/*
 * Formats timestamps for display and for log stamps. longFormatTime picks a coarser Chinese label
 * the further the moment is from now: "just now" or minutes ago within the last hour of today, the
 * clock time for earlier today, "yesterday" plus the time, a weekday plus the time, month-day, and
 * the full date outside the current year. Each private is* helper compares against a fresh new
 * Date() using Date's deprecated field getters. The two static formatters produce a compact
 * timestamp and a log-style stamp.
 */
package im.zego.zpns.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTools {

    /**
     * Gives 15 digits, running from a two-digit year down to milliseconds.
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
    private static final SimpleDateFormat sLogFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    public static String longFormatTime(long mills) {
        Date nowDate = new Date();
        nowDate.setTime(mills);
        String date = null;
        if (isThisYear(nowDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            if (TimeTools.isToday(nowDate)) {
                // minutesAgo truncates, so 119 seconds ago counts as 1 and shows "just now". A
                // future timestamp gives a negative count and also lands there.
                int ago = minutesAgo(mills);
                if (ago < 60) {
                    if (ago <= 1) {
                        date = "刚刚";
                    } else {
                        date = ago + "分钟前";
                    }
                } else {
                    date = sdf.format(nowDate);
                }
            } else {
                // This is checked before isThisWeek, so the day before today never gets a weekday
                // label.
                if (isYestYesterday(nowDate)) {
                    date = "昨天 " + sdf.format(nowDate);
                } else {
                    if (isThisWeek(nowDate)) {
                        String day = null;
                        day = nowDate.getDay() == 1 ? "周一" : day;
                        day = nowDate.getDay() == 2 ? "周二" : day;
                        day = nowDate.getDay() == 3 ? "周三" : day;
                        day = nowDate.getDay() == 4 ? "周四" : day;
                        day = nowDate.getDay() == 5 ? "周五" : day;
                        day = nowDate.getDay() == 6 ? "周六" : day;
                        // getDay() counts Sunday as 0, so each value from 0 to 6 maps to exactly
                        // one label.
                        day = nowDate.getDay() == 0 ? "周日" : day;
                        date = day + " " + sdf.format(nowDate);
                    } else {
                        sdf = new SimpleDateFormat("MM-dd HH:mm");
                        date = sdf.format(nowDate);
                    }
                }
            }
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = sdf.format(nowDate);
        }
        return date;
    }

    private static int minutesAgo(long mills) {
        long diff = System.currentTimeMillis() - mills;
        // Integer division drops partial minutes before the cast to int.
        int mins = (int) (diff / (1000 * 60));
        return mins;
    }

    private static boolean isToday(Date nowDate) {
        Date today = new Date();
        boolean isToday = nowDate.getYear() == today.getYear()
                && nowDate.getMonth() == today.getMonth()
                && nowDate.getDate() == today.getDate();
        return isToday;
    }

    private static boolean isYestYesterday(Date nowDate) {
        Date today = new Date();
        // The Date constructor is lenient, so day 0 rolls back to the last day of the previous
        // month; on the 1st of March this gives the last day of February.
        Date yesterday = new Date(today.getYear(), today.getMonth(), today.getDate() - 1);
        boolean isToday = nowDate.getYear() == yesterday.getYear()
                && nowDate.getMonth() == yesterday.getMonth()
                && nowDate.getDate() == yesterday.getDate();
        return isToday;
    }

    private static boolean isThisWeek(Date nowDate) {
        Date today = new Date();
        // This is true only for a date in the same month that falls 1 to 6 days before today and
        // whose weekday is not Sunday, because the first difference test reduces to
        // nowDate.getDay() > 0.
        boolean isToday = nowDate.getYear() == today.getYear()
                && nowDate.getMonth() == today.getMonth()
                && today.getDay() - nowDate.getDay() < today.getDay()
                && today.getDate() - nowDate.getDate() > 0 &&
                today.getDate() - nowDate.getDate() < 7;
        return isToday;
    }

    private static boolean isThisYear(Date nowDate) {
        Date today = new Date();
        boolean isToday = nowDate.getYear() == today.getYear();
        return isToday;
    }

    public static String getNowTimeStr() {
        return sFormat.format(new Date());
    }

    public static String getLogStr() {
        return sLogFormat.format(new Date());
    }
}
