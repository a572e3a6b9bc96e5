package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports its vertical scroll offset on every change, so the screen can fade
 * its title bar in as the header scrolls away.
 */
public class ObservableAlphaScrollView extends NestedScrollView {

    private OnAlphaScrollChangeListener mListener;

    public ObservableAlphaScrollView(Context context) {
        super(context);
    }

    public ObservableAlphaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableAlphaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnAlphaScrollChangeListener(OnAlphaScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onVerticalScrollChanged(t);
        }
    }

    public interface OnAlphaScrollChangeListener {
        void onVerticalScrollChanged(int dy);
    }
}
