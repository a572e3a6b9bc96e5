/*
 * Turns touches on a round view into either a tap or a timed hold, and draws the button.
 * ACTION_DOWN schedules mLongPressRunnable. If the finger lifts first, the runnable is cancelled
 * and the tap goes to the OnClickListener. If it runs, recording starts, mMaxRecordRunnable is
 * scheduled for MAX_RECORD_TIME, and onDraw keeps requesting frames to grow the progress ring.
 * finishRecord is reached either from a release or from that timeout, and it reports a short or a
 * finished recording.
 */
package com.miberio.online.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miberio.myrecyclerview.DensityUtil;

/**
 * The shutter button of the capture screen. A tap takes a photo. Holding it past the long-press
 * time starts a video, drawn as a ring that fills over MAX_RECORD_TIME; releasing it, or the ring
 * filling up, ends the video. A release before MIN_RECORD_TIME is reported as too short instead,
 * and that video is not finished.
 */
public class CircleButtonView extends View {

    /**
     * Milliseconds the finger must stay down before the press counts as a hold and recording
     * starts.
     */
    public static final int LONG_PRESS_TIME = 500;
    public static final int MIN_RECORD_TIME = 1000;
    public static final int MAX_RECORD_TIME = 10000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingRect = new RectF();
    private final int mRingWidth;
    private OnClickListener mOnClickListener;
    private OnLongClickListener mOnLongClickListener;
    private boolean mPressed;
    private boolean mRecording;
    /**
     * Stays true after a hold even once recording has ended, so a release that follows a max-time
     * finish is not also taken as a tap.
     */
    private boolean mLongPressed;
    /**
     * uptimeMillis when recording began; it gives both the reported length and the ring's
     * progress.
     */
    private long mRecordStart;

    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            mRecording = true;
            mLongPressed = true;
            mRecordStart = SystemClock.uptimeMillis();
            if (mOnLongClickListener != null) {
                mOnLongClickListener.onLongClick();
            }
            // Lets a hold longer than MAX_RECORD_TIME end on its own while the finger is still
            // down.
            postDelayed(mMaxRecordRunnable, MAX_RECORD_TIME);
            invalidate();
        }
    };

    private final Runnable mMaxRecordRunnable = new Runnable() {
        @Override
        public void run() {
            finishRecord();
        }
    };

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = DensityUtil.dip2px(context, 5);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = true;
                // Reset on each new press, so this press can count as a tap again.
                mLongPressed = false;
                postDelayed(mLongPressRunnable, LONG_PRESS_TIME);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressed = false;
                // Cancels a hold shorter than LONG_PRESS_TIME, so no recording starts.
                removeCallbacks(mLongPressRunnable);
                if (mRecording) {
                    finishRecord();
                } else if (!mLongPressed && event.getAction() == MotionEvent.ACTION_UP && mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                invalidate();
                break;
        }
        // Returning true keeps the up and cancel events coming after the down.
        return true;
    }

    private void finishRecord() {
        // Removed first so the timeout cannot fire a second finish after a release. The mRecording
        // check then makes any repeat call a no-op.
        removeCallbacks(mMaxRecordRunnable);
        if (!mRecording) {
            return;
        }
        mRecording = false;
        // For example, a release 700 ms after the start gives time 700, which is under 1000, so
        // onNoMinRecord(700) is called.
        int time = (int) (SystemClock.uptimeMillis() - mRecordStart);
        if (mOnLongClickListener != null) {
            if (time < MIN_RECORD_TIME) {
                mOnLongClickListener.onNoMinRecord(time);
            } else {
                mOnLongClickListener.onRecordFinishedListener();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The grey disc's radius is half the shorter side of the view.
        float outer = Math.min(cx, cy);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, outer, mPaint);
        mPaint.setColor(Color.WHITE);
        // The inner white disc shrinks from 75% to 60% of the radius while pressed.
        canvas.drawCircle(cx, cy, mPressed ? outer * 0.6f : outer * 0.75f, mPaint);
        if (mRecording) {
            // The fraction of MAX_RECORD_TIME elapsed, capped at 1; 2500 ms gives 0.25, a 90° arc.
            float progress = Math.min(1f, (SystemClock.uptimeMillis() - mRecordStart) / (float) MAX_RECORD_TIME);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mRingWidth);
            mPaint.setColor(Color.parseColor("#00D9C9"));
            // The rect is inset by half the stroke width, so the whole ring stays inside the view
            // bounds.
            mRingRect.set(cx - outer + mRingWidth / 2f, cy - outer + mRingWidth / 2f,
                    cx + outer - mRingWidth / 2f, cy + outer - mRingWidth / 2f);
            // Starts at -90°, the top of the circle, and sweeps clockwise.
            canvas.drawArc(mRingRect, -90, 360 * progress, false, mPaint);
            // Asks for the next frame, so the ring keeps growing for as long as recording lasts.
            postInvalidateOnAnimation();
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface OnLongClickListener {
        void onLongClick();

        /**
         * The hold lasted only currentTime ms, under MIN_RECORD_TIME.
         */
        void onNoMinRecord(int currentTime);

        /**
         * The video should stop now; not called for a hold under MIN_RECORD_TIME.
         */
        void onRecordFinishedListener();
    }
}
