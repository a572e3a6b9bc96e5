/*
 * Calls onLoadMore when scrolling settles to idle while the last adapter item is laid out as the
 * final attached child. Example: with 20 items, a last child at layout position 19 triggers it,
 * position 18 does not. Subclasses supply onLoadMore; onScrolled does nothing.
 */
package com.miberio.myrecyclerview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        if (recyclerView.getLayoutManager().getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && canTriggerLoadMore(recyclerView)) {
            onLoadMore(recyclerView);
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    public abstract void onLoadMore(RecyclerView recyclerView);


    public boolean canTriggerLoadMore(RecyclerView recyclerView) {
        int lastIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        return recyclerView.getLayoutManager().getItemCount() - 1 == lastIndex;
    }
}
