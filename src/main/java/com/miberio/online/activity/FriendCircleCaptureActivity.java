/*
 * Shows a CameraX preview and takes a photo on tap or a video on long press, then hands the saved
 * file path to the next screen. initView obtains the ProcessCameraProvider asynchronously and
 * calls bindPreview, which builds preview, image and video use cases for the lens chosen by
 * isFront. changeCameraDirection flips that flag and rebinds. An orientation listener keeps
 * curRotate current, and each capture applies it just before shooting. The "position" extra, held
 * in type, decides whether a finished capture opens FriendCircleAddActivity with a one-element
 * path list or returns the path to the caller as a result.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityFriendCircleCaptureBinding;
import com.miberio.online.utils.FileUtils;
import com.miberio.online.utils.SystemMediaUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.CircleButtonView;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FriendCircleCaptureActivity extends BaseActivity {
    private static final String TAG = "FriendCircleCaptureActi";
    ActivityFriendCircleCaptureBinding mBinding;
    /**
     * Resolved on the main executor in initView; until then cameraProvider is null, and so are the
     * use-case, selector and camera fields, which only bindPreview assigns.
     */
    ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    ProcessCameraProvider cameraProvider;
    /**
     * Holds a Surface rotation constant from 0 to 3, not degrees, because it is passed straight to
     * setTargetRotation.
     */
    int curRotate = 0; //当前屏幕朝向
    ImageCapture mImageCapture;//拍照类
    VideoCapture mVideoCapture;
    OrientationEventListener mOrientationEventListener;//设备旋转监听类
    /**
     * False selects the back lens; changeCameraDirection toggles it before rebinding.
     */
    boolean isFront = false;
    CameraSelector mCameraSelector;
    /**
     * Read from the "position" extra with default 1: 1 opens the publish screen after capture, 2
     * returns the path to the caller, and any other value only saves the file and stays on this
     * screen.
     */
    int type;
    CameraCallBack mCameraCallBack;
    Camera camera;


    @Override
    protected View getView() {
        mBinding = ActivityFriendCircleCaptureBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("position", 1);
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // Runs on the main thread once the provider is ready, so binding happens after initView
        // has returned. A failed future leaves cameraProvider null, so lens switching returns
        // early and the null-checked photo and video capture do nothing.
        cameraProviderFuture.addListener(() -> {
            try {
                // Camera provider is now guaranteed to be available
                cameraProvider = cameraProviderFuture.get();

                // Set up the view finder use case to display camera preview
                // Choose the camera by requiring a lens facing
                bindPreview(cameraProvider);

            } catch (ExecutionException | InterruptedException e) {
                // No errors need to be handled for this Future.
            }
        }, ContextCompat.getMainExecutor(this));
        initOrientationEvent();
    }

    @Override
    protected void initListerner() {
        // Stores toast-reporting handlers in mCameraCallBack.
        setCameraCallBack(new CameraCallBack() {
            @Override
            public void takePhone(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ToastUtils.showBottomToast("照片拍摄成功，跳转到发表界面  uri");
                } else {
                    ToastUtils.showBottomToast(msg);
                }

            }

            @Override
            public void takeVideo(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ToastUtils.showBottomToast("视频拍摄成功，跳转到发表界面  uri");
                } else {
                    ToastUtils.showBottomToast(msg);
                }
            }
        });
        //拍照与拍视频
        mBinding.taskPhone.setOnClickListener(new CircleButtonView.OnClickListener() {
            @Override
            public void onClick() {
                takePhoto();
            }
        });
        // A long press starts recording and the button's finish event stops it; the saved-video
        // callback then navigates. When the minimum length is not reached, only a toast is shown
        // here.
        mBinding.taskPhone.setOnLongClickListener(new CircleButtonView.OnLongClickListener() {
            @Override
            public void onLongClick() {
                takeVideo();
            }

            @Override
            public void onNoMinRecord(int currentTime) {
                ToastUtils.showBottomToast("未达到最小录制时间");
            }

            @Override
            public void onRecordFinishedListener() {
                stopVideo();
            }
        });
        //切换摄像头方向
        mBinding.change.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                changeCameraDirection();
            }
        });
    }

    /**
     * Rebuilds every use case from scratch, so it is called once on startup and again for each
     * lens switch. mImageCapture and mVideoCapture are replaced each time.
     */
    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        mCameraSelector = new CameraSelector.Builder()
                .requireLensFacing(!isFront ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT)
                .build();
        preview.setSurfaceProvider(mBinding.preview.getSurfaceProvider());

        // This rotation is only the initial value; takePhoto and takeVideo reset it to curRotate
        // right before each capture, so later device turns still apply.
        mImageCapture = new ImageCapture.Builder()
                .setTargetRotation(curRotate)
                .build();

        // 3 * 1024 * 1024 gives a bit rate of 3,145,728 bits per second, with 60 frames per second
        // requested.
        mVideoCapture = new VideoCapture.Builder()
                .setVideoFrameRate(60)
                .setBitRate(3 * 1024 * 1024)
                .setTargetRotation(curRotate)
                .build();
        // Clears the use cases bound by an earlier call, so after a lens switch only the new set
        // stays bound.
        cameraProvider.unbindAll();

        // One selector serves all three use cases, so front or back applies to preview, photo and
        // video together. Tying them to this activity's lifecycle lets CameraX open and close the
        // camera with it.
        camera = cameraProvider.bindToLifecycle(
                this,
                mCameraSelector, mImageCapture, mVideoCapture, preview);

    }

    //监听摄像头方向变化
    public void initOrientationEvent() {
        // Maps device tilt in degrees to Surface rotation constants. A device turned 90 degrees
        // gets 3 (ROTATION_270), and 270 degrees gets 1 (ROTATION_90).
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {


                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rotate = 0;
                // Only readings within 10 degrees of a right angle count. For example, 355 gives 0
                // and 95 gives 3, while exactly 10 or 100 falls through to the early return.
                if (orientation > 350 || orientation < 10) { //0度
                    rotate = 0;
                } else if (orientation > 80 && orientation < 100) { //90度
                    rotate = 3;
                } else if (orientation > 170 && orientation < 190) { //180度
                    rotate = 2;
                } else if (orientation > 260 && orientation < 280) {  //270度
                    rotate = 1;
                } else {
                    // Readings between bands, such as 45, keep the previous curRotate. This avoids
                    // flipping back and forth while the device is held diagonally.
                    return;
                }
                if (curRotate != rotate) {
                    //旋转屏幕后的操作
                    curRotate = rotate;
                }

            }
        };

        // On devices without a usable sensor, the listener stays off and curRotate stays 0.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops sensor callbacks once the activity is gone; the null check covers a destroy that
        // happens before initView ran.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    //摄像头方向改变
    public void changeCameraDirection() {
        // Before the provider future completes there is nothing to rebind, so the tap is ignored
        // and isFront stays unchanged.
        if (cameraProvider == null) {
            return;
        }
        if (isFront) {
            isFront = false;
        } else {
            isFront = true;
        }

        bindPreview(cameraProvider);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if (mImageCapture != null) {
            //生成路径
            String name = System.currentTimeMillis() + ".jpg";
            String dirPath = "";
            // From API 24, files go to the app's data directory under picture/; older versions use
            // the public DCIM folder under picture/.
            if (Build.VERSION.SDK_INT >= 24) {
                dirPath = context.getDataDir() + "/picture/";
            } else {
                dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/picture/";
            }
            File dir = new File(dirPath);
            // On API 24 and above the app data directory is passed to FileUtils.delFile before
            // every capture and then recreated, so earlier captures in it are not kept.
            if (dir.exists() && Build.VERSION.SDK_INT >= 24) {
                FileUtils.delFile(dirPath);
            }
            // mkdir creates only the last folder level, which is enough because the data or DCIM
            // parent already exists.
            dir.mkdir();

            String endPath = dirPath + name;


            File outputFile = new File(endPath);

            ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
                    outputFile).build();
            // Applies the latest orientation, so the saved JPEG matches how the device was held at
            // the moment of the tap.
            mImageCapture.setTargetRotation(curRotate);
            mImageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onError(@NonNull ImageCaptureException error) {
                            ToastUtils.showBottomToast("Video Capture failed: " + error.getMessage());
                        }

                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            // Only files outside public DCIM, the API 24+ case, are copied into
                            // the system album via SystemMediaUtil, so older versions do not add
                            // them twice.
                            if (!endPath.contains(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath())) {
                                SystemMediaUtil.saveImgToSystemAlbum(context, outputFileResults.getSavedUri().getPath(), name);
                            }
                            if (type == 1) //发表界面发表
                            {
                                Intent intent = new Intent(context, FriendCircleAddActivity.class);
                                List<String> resp = new ArrayList<>();
                                resp.add(outputFileResults.getSavedUri().getPath());
                                // The receiving screen gets a list holding one path. The cast
                                // selects the Serializable overload of putExtra, which ArrayList
                                // satisfies.
                                intent.putExtra("path", (Serializable) resp);
                                startNewActicty(intent);
                                finish();
                            } else if (type == 2) //发表界面更换图片
                            {
                                // Reuses the launching intent as the result, so the caller
                                // receives its own extras plus "path" as a single String and
                                // "where" set to 1.
                                Intent intent = getIntent();
                                intent.putExtra("path", outputFileResults.getSavedUri().getPath());
                                intent.putExtra("where", 1);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 拍摄视频
     */
    @SuppressLint("MissingPermission")
    private void takeVideo() {
        if (mVideoCapture != null) {
            //生成路径
            String name = System.currentTimeMillis() + ".mp4";
            String dirPath = "";
            if (Build.VERSION.SDK_INT >= 24) {
                dirPath = context.getDataDir() + "/video/";
            } else {
                dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/video/";
            }
            File dir = new File(dirPath);
            // Unlike the photo path, the video folder is emptied on every API level before each
            // recording.
            if (dir.exists()) {
                FileUtils.delFile(dirPath);
            }
            dir.mkdir();

            String endPath = dirPath + name;


            File outputFile = new File(endPath);
            VideoCapture.OutputFileOptions outputOptions = new VideoCapture.OutputFileOptions.Builder(
                    outputFile).build();
            // Recording only starts when RECORD_AUDIO is granted. Without it, the method returns
            // silently after the folder has already been cleared and recreated.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mVideoCapture.setTargetRotation(curRotate);
            // Recording continues until stopVideo runs from the button's finish event. Only then
            // does onVideoSaved or onError fire on the main thread.
            mVideoCapture.startRecording(
                    outputOptions,
                    ContextCompat.getMainExecutor(this),
                    new VideoCapture.OnVideoSavedCallback() {

                        @Override
                        public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                            ToastUtils.showBottomToast("Video Capture failed: " + message);
                        }

                        @Override
                        public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
                            // Same routing as for photos, but the video is not copied to the
                            // system album.
                            if (type == 1) //发表界面发表
                            {
                                Intent intent = new Intent(context, FriendCircleAddActivity.class);
                                List<String> resp = new ArrayList<>();
                                resp.add(outputFileResults.getSavedUri().getPath());
                                intent.putExtra("path", (Serializable) resp);
                                startNewActicty(intent);
                                finish();
                            } else if (type == 2) //发表界面更换
                            {
                                Intent intent = getIntent();
                                intent.putExtra("path", outputFileResults.getSavedUri().getPath());
                                intent.putExtra("where", 1);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 停止视频拍摄
     */
    private void stopVideo() {
        // Ends the recording started by takeVideo, which triggers the save callback registered
        // there.
        mVideoCapture.stopRecording();
    }


    /**
     * Replaces any handler set earlier; initListerner sets the only one shown.
     */
    public void setCameraCallBack(CameraCallBack cameraCallBack) {
        mCameraCallBack = cameraCallBack;
    }

    /**
     * Each method reports success with a flag, plus a message used for the failure toast.
     */
    interface CameraCallBack {
        void takePhone(boolean isSuccess, String msg);

        void takeVideo(boolean isSuccess, String msg);
    }
}
