/*
 * Adds pull-to-refresh by moving the whole list with setTranslationY, and load-more through a
 * scroll listener added in the constructor. onTouchEvent tracks the raw finger Y in mLastY and
 * grows mMoved while the list is at the top. On release it either parks the list at mHeaderHeight
 * and calls startRefresh, or returns it to 0. Every offset change goes through moveTo, which keeps
 * mMoved, the translation and the RefreshTrigger in step. mRefreshing blocks both the pull and
 * load-more until setRefreshing(false).
 */
package com.miberio.myrecyclerview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.DensityUtil;

/**
 * The RecyclerView of the app's lists. Pulling down at the top moves the list with the finger at
 * half speed; a release past the header height refreshes, and the list stays lowered until
 * setRefreshing(false). Reaching the last item when scrolling stops asks for more. Both hooks are
 * off until their listener is set. A RefreshTrigger, usually a header view above the list, is told
 * each stage of the pull.
 */
public class HRecyclerView extends RecyclerView {

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RefreshTrigger mRefreshTrigger;
    private final int mHeaderHeight;
    /**
     * -1 means no finger Y is being tracked; raw screen Y is not negative.
     */
    private float mLastY = -1;
    /**
     * The current downward offset in pixels, never below 0.
     */
    private int mMoved;
    private boolean mPulling;
    private boolean mRefreshing;

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is 60 dp in pixels, e.g. 60 × 3.0 + 0.5 = 180.5, truncated to 180 on a density-3
        // screen.
        mHeaderHeight = DensityUtil.dip2px(context, 60);
        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore(RecyclerView recyclerView) {
                // Load-more is skipped while a refresh runs, so a page 1 reload and a next-page
                // request do not overlap.
                if (mOnLoadMoreListener != null && !mRefreshing) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setRefreshTrigger(RefreshTrigger refreshTrigger) {
        mRefreshTrigger = refreshTrigger;
    }

    /**
     * true starts a refresh as if the user had pulled; false ends one and raises the list again.
     */
    public void setRefreshing(boolean refreshing) {
        // A repeated call with the same value does nothing, so the trigger is never told twice.
        if (refreshing == mRefreshing) {
            return;
        }
        if (refreshing) {
            if (mRefreshTrigger != null) {
                // Passing true to onStart marks a start that the finger did not make.
                mRefreshTrigger.onStart(true, mHeaderHeight, mHeaderHeight);
            }
            moveTo(mHeaderHeight, true, true);
            startRefresh();
        } else {
            mRefreshing = false;
            if (mRefreshTrigger != null) {
                mRefreshTrigger.onComplete();
            }
            moveTo(0, true, false);
            if (mRefreshTrigger != null) {
                mRefreshTrigger.onReset();
            }
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // During a refresh the list stays lowered but scrolls normally; without a refresh
        // listener, pulling is off.
        if (mOnRefreshListener == null || mRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no DOWN seen first starts tracking at this event, which gives dy 0.
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // This runs only when the list cannot scroll further up; once pulling, upward
                // moves also come here to shrink the offset.
                if (!canScrollVertically(-1) && (mPulling || dy > 0)) {
                    if (!mPulling) {
                        mPulling = true;
                        if (mRefreshTrigger != null) {
                            mRefreshTrigger.onStart(false, mHeaderHeight, mHeaderHeight);
                        }
                    }
                    // The list moves at half speed: a 40 px finger move adds 20 px. Math.max stops
                    // at 0, e.g. 20 + (-60 / 2) = -10 becomes 0.
                    moveTo(Math.max(0, mMoved + (int) (dy / 2)), false, false);
                    if (mMoved > 0) {
                        // Consuming the move keeps RecyclerView from scrolling while the list is
                        // lowered; at 0 the pull ends and the event scrolls the list.
                        return true;
                    }
                    mPulling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPulling) {
                    mPulling = false;
                    if (mRefreshTrigger != null) {
                        mRefreshTrigger.onRelease();
                    }
                    // A synthetic CANCEL ends RecyclerView's own drag, so this release causes no
                    // fling.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // Only a real UP past the header refreshes. With a 180 px header, 200 parks at
                    // 180 and refreshes, while 150 or a CANCEL returns to 0.
                    if (mMoved >= mHeaderHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTo(mHeaderHeight, true, false);
                        startRefresh();
                    } else {
                        moveTo(0, true, false);
                        if (mRefreshTrigger != null) {
                            mRefreshTrigger.onReset();
                        }
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshTrigger != null) {
            mRefreshTrigger.onRefresh();
        }
        // setRefreshing(true) can run with no listener set, so the listener is checked here.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void moveTo(int moved, boolean finished, boolean automatic) {
        mMoved = moved;
        setTranslationY(moved);
        if (mRefreshTrigger != null) {
            mRefreshTrigger.onMove(finished, automatic, moved);
        }
    }
}
