/*
 * Overrides smoothScrollToPosition to use its own LinearSmoothScroller, whose time per pixel is
 * the default multiplied by mSpeedFactor. The factor starts at 1, so the speed is unchanged until
 * setSpeedSlow raises it to 5.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition speed can be changed; setSpeedSlow
 * makes each pixel take five times as long as the default.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private float mSpeedFactor = 1f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public void setSpeedSlow() {
        mSpeedFactor = 5f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel, so a larger factor means a slower scroll.
                // With 5, a scroll that took about 200 ms takes about 1000 ms.
                return super.calculateSpeedPerPixel(displayMetrics) * mSpeedFactor;
            }
        };
        // A new scroller is made on each call; it reads mSpeedFactor from the field, so the
        // current factor applies.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
