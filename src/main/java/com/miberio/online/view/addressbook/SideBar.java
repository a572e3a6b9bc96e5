/*
 * Draws 27 index labels in equal horizontal bands and maps a touch's y position to a band. During
 * down and move events, the band under the finger becomes mChoose, is highlighted, and is reported
 * through the callback only when it differs from the last one. Release or cancel clears both the
 * choice and the background tint.
 */
package com.miberio.online.view.addressbook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A–Z index beside the contact list, with "#" last for names that start with no letter. Touching
 * or sliding over a letter reports it once per change of letter; the letters sit in equal bands
 * down the view's height.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is chosen, so the first touch of each gesture always reports.
     */
    private int mChoose = -1;
    private ISideBarSelectCallBack mCallBack;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 540 px gives 20 px bands for the 27 labels.
        float band = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#00D9C9") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting (ascent + descent) / 2 moves the baseline below
            // the band's middle by half the glyph height, which centers the text vertically in its
            // band.
            float baseline = band * i + band / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y = 45 in a 540 px view gives 45 / 540 × 27 = 2.25, truncated to 2, which
        // is "C".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamps touches above or below the view to the first or last label, since move events can
        // leave the bounds.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Light grey tint while the finger is on the bar.
                setBackgroundColor(Color.parseColor("#1A000000"));
                if (index != mChoose) {
                    mChoose = index;
                    if (mCallBack != null) {
                        mCallBack.onSelectStr(index, LETTERS, index);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                invalidate();
                break;
        }
        // Returning true keeps move and up events coming after the down.
        return true;
    }

    public interface ISideBarSelectCallBack {
        /**
         * index and i are both the chosen letter's place in letters.
         */
        void onSelectStr(int index, String[] letters, int i);
    }
}
