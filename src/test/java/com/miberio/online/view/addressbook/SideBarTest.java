/*
 * Drives a SideBar with synthetic touches inside a Robolectric activity and checks, through its
 * select callback, which letters it reports for a sequence of finger positions.
 */
package com.miberio.online.view.addressbook;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The contacts' A–Z bar: the letter under the finger, reported once per letter, as Main1fragment reads it. */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private static void touch(SideBar bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x 5 lies inside the 20 px wide bar, the down time and event time are the same instant,
        // and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, y, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchedLetterIsReportedWithItsIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar bar = new SideBar(activity);
        // 27 letters (A–Z and #) in bands of 10 px.
        bar.layout(0, 0, 20, 270);
        final List<String> chosen = new ArrayList<>();
        bar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String[] letters, int i) {
                chosen.add(letters[i]);
            }
        });

        // y 25 falls in the 20–29 band, giving C; y 28 stays in that band and adds nothing; y 35
        // gives D.
        touch(bar, MotionEvent.ACTION_DOWN, 25);
        touch(bar, MotionEvent.ACTION_MOVE, 28);
        touch(bar, MotionEvent.ACTION_MOVE, 35);
        // y 400 and y -3 lie outside the bar, yet the test expects # and A, the last and first
        // letters; the UP between them adds nothing.
        touch(bar, MotionEvent.ACTION_MOVE, 400);
        touch(bar, MotionEvent.ACTION_UP, 400);
        touch(bar, MotionEvent.ACTION_DOWN, -3);

        assertEquals("[C, D, #, A]", chosen.toString());
    }
}
