/*
 * Keeps one MediaPlayer shared by every caller in static fields. playSound creates it or resets
 * it, sets speech attributes, the completion callback and the source, then prepares in the
 * background and starts in onPrepared. pause and resume work through isPause, and release frees
 * the player so the next playSound builds a new one.
 */
package com.miberio.online.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice clip at a time, from a file or a URL; a new clip stops the one playing. Screens
 * pause and resume it with themselves and release it when they close.
 */
public class MediaManager {

    /**
     * Null until the first playSound and again after release.
     */
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Reset leaves the player idle for the next clip; returning false makes
                    // MediaPlayer call the completion listener as well.
                    mp.reset();
                    return false;
                }
            });
        } else {
            // Reset stops the current clip and is required before a new data source can be set.
            mMediaPlayer.reset();
        }
        isPause = false;
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // The player stays reusable, but the completion listener is not called for this clip.
            mMediaPlayer.reset();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPause = false;
        }
    }
}
