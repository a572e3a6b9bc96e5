/*
 * Tests press-and-hold recording on AudioRecordButton. The hold helper sends a down event,
 * advances the main looper's clock by the hold time, then sends an up event and runs what it
 * posted, so timers inside the button see a real hold. A 400 ms hold must give no callback and
 * leave no file in the cache "audio" folder. A 2500 ms hold must report about 2.5 seconds with an
 * .amr path and restore the button's idle label.
 */
package com.miberio.online.audio;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hold-to-record: a hold under a second is refused, a longer one hands its file and seconds on. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordButtonTest {

    private static void hold(AudioRecordButton button, long millis) {
        // Both events use the down time as the gesture start, as a real touch does. The up event's
        // time is read after idleFor has moved the clock forward by millis.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        long up = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 5, 5, 0));
        // Running the queued work here means the listener has already been called when the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tooShortIsRefusedLongerIsHandedOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AudioRecordButton button = new AudioRecordButton(activity);
        final List<Float> seconds = new ArrayList<>();
        final List<String> files = new ArrayList<>();
        button.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float s, String filePath) {
                seconds.add(s);
                files.add(filePath);
            }
        });
        File dir = new File(activity.getCacheDir(), "audio");

        hold(button, 400);
        assertTrue(seconds.isEmpty());
        String[] left = dir.list();
        // dir.list() returns null when the folder does not exist, and that case counts as zero
        // files.
        assertEquals(0, left == null ? 0 : left.length);

        hold(button, 2500);
        assertEquals(1, seconds.size());
        // Allows 0.2 seconds either way around the 2.5 second hold.
        assertEquals(2.5f, seconds.get(0), 0.2f);
        assertTrue(files.get(0).endsWith(".amr"));
        // After release the label no longer holds the release prompt shown while recording.
        assertFalse(button.getText().toString().contains("松开"));
    }
}
