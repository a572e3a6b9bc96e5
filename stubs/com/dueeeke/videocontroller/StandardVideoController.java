// Stand-in for DKVideoPlayer 2.x StandardVideoController: the playback controls overlay, empty here.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

public class StandardVideoController extends FrameLayout {
    public StandardVideoController(Context context) {
        super(context);
    }
}
