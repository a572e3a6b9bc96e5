/*
 * Set on a TextView, it receives the view's touch events and tracks one pressed span across a
 * gesture: DOWN finds the ClickableSpan under the finger and marks it with a BackgroundColorSpan,
 * MOVE drops the press once the finger leaves that span, and UP fires onClick only if the press
 * survived. clear() is the one place that removes the tint span and resets the pressed state, and
 * every UP or CANCEL goes through it.
 */
package com.miberio.online.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Sends taps on a ClickableSpan to its onClick, and tints the pressed span with clickableSpanBgColor
 * while the finger is down. With textViewBgColor set, a press outside any span tints the whole
 * TextView instead and passes the tap on to the view's own listeners.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int clickableSpanBgColor;
    private final int textViewBgColor;
    /**
     * Set by the constructor: only the two-colour form ever touches the TextView's own background.
     */
    private final boolean tintView;
    /**
     * The span pressed on the current DOWN, or null when the press missed or was dropped; UP uses
     * it to decide whether to click.
     */
    private ClickableSpan mPressedSpan;
    private BackgroundColorSpan mBgSpan;

    public CircleMovementMethod(int clickableSpanBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = 0;
        this.tintView = false;
    }

    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
        this.tintView = true;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = findSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.removeSelection(buffer);
                return true;
            }
            if (tintView) {
                widget.setBackgroundColor(textViewBgColor);
            }
            // Returning false lets TextView pass the event on to normal View handling, so the
            // view's click and long-click listeners still see the press.
            return false;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // A drag off the span cancels the press for good; moving back onto it does not restore
            // it, because mPressedSpan is already null.
            if (mPressedSpan != null && findSpan(widget, buffer, event) != mPressedSpan) {
                clear(widget, buffer);
            }
            return mPressedSpan != null;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Read before clear() nulls the field; CANCEL clears without clicking.
            ClickableSpan span = mPressedSpan;
            clear(widget, buffer);
            if (span != null && action == MotionEvent.ACTION_UP) {
                span.onClick(widget);
                return true;
            }
        }
        return false;
    }

    private void clear(TextView widget, Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        mPressedSpan = null;
        if (tintView) {
            widget.setBackgroundColor(0);
        }
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Touch point to layout coordinates: padding removed, scroll added, e.g. a tap at x=50
        // with 16px left padding and no scroll lands at x=34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this bound a tap in the blank space past a short line would snap to that line's
        // last character and could hit a span there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When clickable spans overlap at the offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
