/*
 * Records voice clips, uploads each one and lists the uploaded clips for playback.
 * AudioRecordButton reports a finished recording with its duration and local path. upload sends
 * the file and, on success, appends a Recorder holding the full server URL to mDatas, the same
 * list the RecorderAdapter displays. Tapping a row plays that clip through MediaManager while an
 * animated icon runs on the row. MediaManager is paused, resumed and released along with the
 * activity lifecycle.
 */
package com.miberio.online.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.audio.AudioRecordButton;
import com.miberio.online.audio.MediaManager;
import com.miberio.online.audio.Recorder;
import com.miberio.online.audio.RecorderAdapter;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.databinding.ActivityTestBinding;
import com.miberio.online.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

    ActivityTestBinding mBinding;
    private AudioRecordButton mAudioRecordButton;
    /**
     * Backing list shared with mAdapter; it changes only in upload's success callback, which is
     * followed by notifyDataSetChanged so the list view stays in step.
     */
    private List<Recorder> mDatas = new ArrayList<>();
    private ArrayAdapter<Recorder> mAdapter;
    /**
     * Icon view of the row currently playing, or null; kept so that a new tap can reset the
     * previous row's icon.
     */
    private View mAnimView;

    @Override
    protected View getView() {
        mBinding = ActivityTestBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.recorderButton.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                Log.d("dsa", "录音：添加 " + seconds);
                Log.d("dsa", "录音：添加 " + filePath);

                // The local file is never listed directly; only the uploaded copy appears, once
                // the server has returned its URL.
                upload(seconds, filePath);
            }
        });

        mAdapter = new RecorderAdapter(TestActivity.this, mDatas);
        mBinding.recorderList.setAdapter(mAdapter);
        mBinding.recorderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 播放动画以及语音
                if (mAnimView != null) {
                    // Puts the previously playing row back on the static icon before switching, so
                    // only one row animates at a time.
                    mAnimView.setBackgroundResource(R.drawable.audio_img23);
                    mAnimView = null;
                }

                mAnimView = view.findViewById(R.id.recorder_anim);
                mAnimView.setBackgroundResource(R.drawable.audio_right);

                // The cast requires the audio_right drawable to be an AnimationDrawable; its
                // frames run until the completion listener swaps the background back.
                AnimationDrawable drawable = (AnimationDrawable) mAnimView.getBackground();
                drawable.start();
                // Plays the Recorder's stored path, which after upload is the full server URL; the
                // listener restores the static icon when playback ends.
                MediaManager.playSound(mDatas.get(position).getFilePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mAnimView.setBackgroundResource(R.drawable.audio_img23);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    private void upload(float seconds, String path) {

        UserRequest.uploadFile(context, path, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean data) {
                Log.d("dsa", "录音：新地址：" + Constants.baseImgUrl + data.getFileUrl());
                // Pairs the duration from the recorder callback with a URL built the same way as
                // in the log line above.
                Recorder recorder = new Recorder(seconds, Constants.baseImgUrl + data.getFileUrl());
                mDatas.add(recorder);

                mAdapter.notifyDataSetChanged();
                // Scrolls to the newest entry: after the third upload the size is 3, so row 2 is
                // selected.
                mBinding.recorderList.setSelection(mDatas.size() - 1);
            }

            // On failure nothing is added, and the list and adapter stay as they were.
            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Pauses any clip playing through MediaManager while the screen is hidden; onResume
        // continues it and onDestroy releases it.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MediaManager.release();
    }
}
