// Stand-in for DKVideoPlayer 2.x IjkVideoView (a renderer, not run here): keeps the url and the play state; nothing is decoded or drawn.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private PlayerConfig config;
    private String url;
    private int state = STATE_IDLE;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Configures the player as playback would and marks the video playing. */
    public void start() {
        if (url == null) {
            return;
        }
        if (state == STATE_IDLE && config != null && config.player != null) {
            config.player.setOptions();
            config.player.setLooping(false);
        }
        state = STATE_PLAYING;
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            state = STATE_PLAYING;
        }
    }

    public void release() {
        state = STATE_IDLE;
    }

    public int getCurrentPlayState() {
        return state;
    }

    /** Never full screen here. */
    public boolean isFullScreen() {
        return false;
    }

    /** Back is not taken by the player when it is not full screen. */
    public boolean onBackPressed() {
        return false;
    }
}
