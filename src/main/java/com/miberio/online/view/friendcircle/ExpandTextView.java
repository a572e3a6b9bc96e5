/*
 * Shows text in a vertical layout with a toggle under it. setText lays the text out unfolded, then
 * counts its lines after layout. Only text longer than MAX_LINES gets the toggle, and each tap
 * switches between all lines and MAX_LINES, with the matching label.
 */
package com.miberio.online.view.friendcircle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miberio.online.databinding.ItemFriendCircleExpandTextBinding;

/**
 * Post text that folds to six lines when longer, with a "全文" / "收起" toggle under it. Setting new
 * text folds it again.
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 6;

    private final ItemFriendCircleExpandTextBinding mBinding;
    private boolean mExpanded;
    private boolean mLong;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = ItemFriendCircleExpandTextBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.textState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps can only arrive while the toggle is visible, which means mLong is true.
                mExpanded = !mExpanded;
                showState();
            }
        });
    }

    public void setText(CharSequence text) {
        mExpanded = false;
        mLong = false;
        // Set to unlimited first so the later line count sees the whole text, not a fold left over
        // from the previous text.
        mBinding.contentText.setMaxLines(Integer.MAX_VALUE);
        mBinding.contentText.setText(text);
        mBinding.textState.setVisibility(GONE);
        // The line count is known only after layout, so the check is posted to run after it.
        mBinding.contentText.post(new Runnable() {
            @Override
            public void run() {
                // Counted while unfolded; once folded the layout holds at most MAX_LINES lines.
                mLong = mBinding.contentText.getLineCount() > MAX_LINES;
                showState();
            }
        });
    }

    private void showState() {
        // For short text the toggle stays hidden and the line limit stays unlimited from setText.
        if (!mLong) {
            mBinding.textState.setVisibility(GONE);
            return;
        }
        mBinding.textState.setVisibility(VISIBLE);
        mBinding.contentText.setMaxLines(mExpanded ? Integer.MAX_VALUE : MAX_LINES);
        mBinding.textState.setText(mExpanded ? "收起" : "全文");
    }
}
