/*
 * Adds the same fixed gap under every item of the list it decorates, whatever its position, so the
 * last item also gets space below it.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.DensityUtil;

/**
 * Leaves a gap of 10dp below every post of the moments list.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceDecoration(Context context) {
        // The 10dp are turned into pixels once, with the density of the context given here, and
        // reused for every item.
        mSpace = DensityUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is set; the other three edges of outRect are left as the
        // RecyclerView passed them in.
        outRect.bottom = mSpace;
    }
}
