/*
 * Records the microphone into an AMR file in the app cache, driven by the touch gesture: pressing
 * starts, moving switches between recording and cancel-pending by how far above the button the
 * finger is, and releasing or a system cancel ends it. A main-thread Handler polls every 100 ms to
 * show the voice level in the dialog and to enforce MAX_TIME. mState is shared by the touch path
 * and that poll, and STATE_NORMAL means no recording is active, which makes repeated or late
 * finish calls do nothing.
 */
package com.miberio.online.audio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.miberio.myrecyclerview.DensityUtil;
import com.miberio.online.databinding.DialogRecorderBinding;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record a voice message. While held, an overlay shows the voice level and that sliding
 * up cancels; releasing hands the file and its length in seconds to the listener. A recording
 * under MIN_TIME seconds, or one cancelled by sliding up, is deleted and not handed on; one
 * reaching MAX_TIME seconds ends by itself.
 */
public class AudioRecordButton extends AppCompatButton {

    /**
     * Both limits are in seconds.
     */
    public static final float MIN_TIME = 1f;
    public static final float MAX_TIME = 60f;

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Slide distance above the button's top, 50 dp converted to pixels, for example 150 px at
     * density 3.
     */
    private final int mCancelDistance;
    private int mState = STATE_NORMAL;
    private MediaRecorder mMediaRecorder;
    private String mFilePath;
    private long mStartTime;
    /**
     * The dialog and its binding are built on the first recording and reused afterwards.
     */
    private Dialog mDialog;
    private DialogRecorderBinding mDialogBinding;
    private AudioFinishRecorderListener mListener;

    private final Runnable mLevelRunnable = new Runnable() {
        @Override
        public void run() {
            if (mState == STATE_NORMAL) {
                return;
            }
            // At MAX_TIME the recording ends by itself; it is kept if the state is recording and
            // discarded if the finger is in the cancel zone.
            if (seconds() >= MAX_TIME) {
                finish(mState == STATE_RECORDING);
                return;
            }
            if (mMediaRecorder != null && mState == STATE_RECORDING) {
                // getMaxAmplitude is at most 32767; seven steps of level.
                int level = Math.min(7, mMediaRecorder.getMaxAmplitude() * 7 / 32768 + 1);
                mDialogBinding.recorderDialogVoice.setAlpha(0.3f + 0.1f * level);
            }
            // Reposts itself every 100 ms until the state returns to normal.
            mHandler.postDelayed(this, 100);
        }
    };

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCancelDistance = DensityUtil.dip2px(context, 50);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_NORMAL) {
                    // Y is measured from the button's top, so only a finger more than
                    // mCancelDistance above it counts as cancelling; sliding back below returns to
                    // recording.
                    boolean cancel = event.getY() < -mCancelDistance;
                    changeState(cancel ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release keeps the clip only if the state is not cancel-pending; if start failed,
                // finish returns at once.
                finish(mState == STATE_RECORDING);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away by the system discards the clip.
                finish(false);
                break;
        }
        return true;
    }

    private void start() {
        File dir = new File(getContext().getCacheDir(), "audio");
        dir.mkdirs();
        // ".amr" is the name by which the upload knows a voice clip; the server answers it with an
        // ".mp3" link, by which the chat knows a voice message.
        mFilePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no permission: nothing is recorded.
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            new File(mFilePath).delete();
            return;
        }
        // The start time is taken only once recording has actually begun.
        mStartTime = SystemClock.uptimeMillis();
        // The dialog must exist before changeState(STATE_RECORDING), which writes into its
        // binding.
        showDialog();
        changeState(STATE_RECORDING);
        mHandler.postDelayed(mLevelRunnable, 100);
    }

    /**
     * Ends the recording; keep hands it to the listener unless it is too short.
     */
    private void finish(boolean keep) {
        if (mState == STATE_NORMAL) {
            return;
        }
        // The length is measured before stopping, so the stop itself is not counted.
        float seconds = seconds();
        mHandler.removeCallbacks(mLevelRunnable);
        // The state becomes normal first, so a level poll that still runs returns, and any later
        // finish call returns early.
        changeState(STATE_NORMAL);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio was written: the file is unusable.
            keep = false;
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        // For example, a 0.6 s clip is deleted, the too-short label is shown, and the dialog
        // closes one second later.
        if (keep && seconds < MIN_TIME) {
            keep = false;
            mDialogBinding.recorderDialogLabel.setText("录音时间过短");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                }
            }, 1000);
        } else {
            mDialog.dismiss();
        }
        if (keep) {
            if (mListener != null) {
                mListener.onFinish(seconds, mFilePath);
            }
        } else {
            new File(mFilePath).delete();
        }
    }

    /**
     * Based on uptime; for example, a start at 5000 ms and a current time of 7350 ms give 2.35 s.
     */
    private float seconds() {
        return (SystemClock.uptimeMillis() - mStartTime) / 1000f;
    }

    private void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogBinding = DialogRecorderBinding.inflate(LayoutInflater.from(getContext()));
            mDialog.setContentView(mDialogBinding.getRoot());
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Clears a dismiss still pending from a too-short recording, which would otherwise close
        // this new dialog.
        mHandler.removeCallbacksAndMessages(null);
        mDialog.show();
    }

    private void changeState(int state) {
        // Repeated MOVE events within the same zone change nothing.
        if (mState == state) {
            return;
        }
        mState = state;
        if (state == STATE_NORMAL) {
            setText("按住 说话");
        } else if (state == STATE_RECORDING) {
            setText("松开 结束");
            mDialogBinding.recorderDialogVoice.setVisibility(VISIBLE);
            mDialogBinding.recorderDialogLabel.setText("手指上滑，取消发送");
        } else {
            setText("松开手指，取消发送");
            mDialogBinding.recorderDialogVoice.setVisibility(INVISIBLE);
            mDialogBinding.recorderDialogLabel.setText("松开手指，取消发送");
        }
    }

    public interface AudioFinishRecorderListener {
        /**
         * seconds is fractional, for example 3.4; filePath points to the AMR file in the cache.
         */
        void onFinish(float seconds, String filePath);
    }
}
