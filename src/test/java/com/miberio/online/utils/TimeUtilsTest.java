/*
 * Checks TimeUtils' relative labels and its date formatting under a default time zone shifted so
 * the current moment falls at noon. The original zone is restored after each test.
 */
package com.miberio.online.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The times of the conversation list and the chat's time rows, and the chat's last-online title. */
public class TimeUtilsTest {

    private final TimeZone zone = TimeZone.getDefault();

    /** A zone where it is now noon, so that five minutes and two hours ago are still today. */
    @Before
    public void noonHere() {
        // currentTimeMillis counts from the epoch in UTC, so this gives minutes since UTC
        // midnight, 0 to 1439. At 09:30 UTC it is 570, giving an offset of +150 minutes and a
        // local time of 12:00. At 13:20 UTC it is 800, giving -80 minutes and again 12:00.
        long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
        TimeZone.setDefault(new SimpleTimeZone((int) (720 - minuteOfDay) * 60000, "noon"));
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void listAndChatTimes() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.longFormatTime(now - 30 * 1000, null));

        Calendar otherYear = Calendar.getInstance();
        // A date in another year must get the full date and minute, not a relative label. The
        // seconds that set leaves from now do not show in that form.
        otherYear.set(2020, Calendar.MARCH, 5, 14, 7);
        assertEquals("2020-03-05 14:07", TimeUtils.longFormatTime(otherYear.getTimeInMillis(), null));

        long fiveMinutesAgo = now - 5 * 60 * 1000;
        assertEquals("5分钟前", TimeUtils.longFormatTime(fiveMinutesAgo, null));
        Calendar earlier = Calendar.getInstance();
        earlier.setTimeInMillis(now - 2 * 60 * 60 * 1000);
        // The expected HH:mm is computed in the same shifted zone, so the check holds whatever the
        // real clock reads.
        String hhmm = String.format("%02d:%02d", earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        assertEquals(hhmm, TimeUtils.longFormatTime(earlier.getTimeInMillis(), null));
    }

    @Test
    public void lastOnlineTitleAndMinuteGaps() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JANUARY, 2, 3, 4, 5);
        assertEquals("2024-01-02 03:04:05", TimeUtils.longToString(c.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));

        long t = c.getTimeInMillis();
        assertEquals(15, TimeUtils.getOffectMinutes(t + 15 * 60 * 1000, t));
        // Eight and a half minutes the other way gives -8. The result is therefore signed, and the
        // half minute is dropped toward zero rather than floored to -9.
        assertEquals(-8, TimeUtils.getOffectMinutes(t, t + 8 * 60 * 1000 + 30 * 1000));
    }
}
