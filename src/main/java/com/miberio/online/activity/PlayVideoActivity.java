/*
 * Plays one video full screen from a URL passed in the launching intent, using an IjkVideoView
 * backed by a customized IjkPlayer. initView reads the url extra, configures the player and starts
 * playback. The lifecycle methods then pause, resume and finally release that same videoView.
 * Tapping the video closes the screen, and a configuration change re-runs the AutoSize density
 * conversion so the layout scales to the new screen shape.
 */
package com.miberio.online.activity;

import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityPlayVideoBinding;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;

import me.jessyan.autosize.AutoSizeCompat;

public class PlayVideoActivity extends BaseActivity {

    private ActivityPlayVideoBinding mBinding;
    private IjkVideoView videoView;
    /**
     * Raw "url" extra; it stays null when the intent has no extras, and then startPlay plays
     * nothing.
     */
    private String url;

    @Override
    protected View getView() {
        mBinding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {

        // Hides the shared title bar so the video alone fills the screen.
        mBinding.baseTitle.actionBar.setVisibility(View.GONE);

        if (getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }

        videoView = findViewById(R.id.video_view);

        // initPlayer runs before startPlay so the custom player config is already set on videoView
        // when start is called.
        initPlayer();
        startPlay();


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

        // Any tap on the video surface closes the player screen.
        videoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initPlayer() {
        StandardVideoController controller = new StandardVideoController(this);


        // Hands an IjkPlayer subclass to the view through PlayerConfig, so the view builds its
        // media player from it; the two overrides adjust its options and its looping.
        videoView.setPlayerConfig(new PlayerConfig.Builder().setCustomMediaPlayer(new IjkPlayer(this) {
            @Override
            public void setOptions() {
                // super.setOptions runs first so the default options stay in place and the extra
                // format option is added on top of them.
                super.setOptions();
                // 1 = format option category
                mMediaPlayer.setOption(1, "dns_cache_clear", 1L);
            }

            @Override
            public void setLooping(boolean isLooping) {
                // Ignores isLooping and always enables looping, so the video restarts at its end
                // whatever the caller asks for.
                mMediaPlayer.setLooping(true);
            }
        }).build());

    }

    private void startPlay() {
        if (url != null) {

            // Absolute URLs are used as they are; anything else is treated as a path on the image
            // server, e.g. "v/a.mp4" becomes Constants.baseImgUrl + "v/a.mp4".
            if (url.startsWith("http")) {
                videoView.setUrl(url);
            } else {
                videoView.setUrl(Constants.baseImgUrl + url);
            }

            videoView.start();

            boolean fullScreen = videoView.isFullScreen();

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refresh();
    }

    private void refresh() {
        // Portrait means width ≤ height: 1080×1920 gives true, 1920×1080 gives false, and a square
        // screen counts as portrait.
        boolean isPortrait = getResources().getDisplayMetrics().widthPixels <= getResources().getDisplayMetrics().heightPixels;
        final Window window = getWindow();
        if (window != null) {
            // Posted so the work runs on a later pass of the main thread, after
            // onConfigurationChanged returns; hiding and reshowing the decor view around the
            // density change makes it lay out again with the new density.
            window.getDecorView().post(() -> {
                window.getDecorView().setVisibility(View.GONE);
                AutoSizeCompat.autoConvertDensity(getResources(), 420, isPortrait);
                window.getDecorView().setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null)
            videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.pause();

    }

    @Override
    public void onBackPressed() {
        // videoView.onBackPressed returns true when the player handled the key itself; only
        // otherwise does the activity take the back press and close.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; clearing the field lets the null-guarded lifecycle calls skip the
        // released view.
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
    }
}
