// Stand-in for DKVideoPlayer 2.x IjkPlayer (a video decoder, not run here): keeps the options and looping flag a player would be given.
package com.dueeeke.videoplayer.player;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class IjkPlayer {
    protected Context mAppContext;
    protected final MediaPlayerSettings mMediaPlayer = new MediaPlayerSettings();

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /** Called before playback starts; subclasses add options to mMediaPlayer. */
    public void setOptions() {
    }

    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLooping(isLooping);
    }

    /** What a decoder would be configured with. */
    public static class MediaPlayerSettings {
        final Map<String, Long> options = new HashMap<>();
        boolean looping;

        public void setOption(int category, String name, long value) {
            options.put(category + ":" + name, value);
        }

        public void setLooping(boolean looping) {
            this.looping = looping;
        }
    }
}
