/*
 * Checks the server for a newer build, prompts the user and downloads and installs the APK.
 * checkedVersionUpdate stores the server's VersionInfo_Bean and shows a VersionDialog. Its confirm
 * button only calls the caller's OnClickListener, so starting update is up to the caller. update
 * depends on versionInfo already being set. The download is driven by Aria, and its progress
 * arrives through a DownLoadCallBackListner registered with BaseApplication. That progress updates
 * one notification (id 1000) and, for forced updates, a blocking ProgressDialog; on completion the
 * file is size-checked and handed to the system installer.
 */
package com.miberio.online.utils.version;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.ToastUtils;

import java.io.File;

public class VersionUtils {
    private static final String TAG = "VersionUtils";

    Context context;
    /**
     * Set only by a successful checkedVersionUpdate; update reads getVersionName() from it, so it
     * must not run before that.
     */
    VersionInfo_Bean versionInfo;
    /**
     * Called when the user confirms the update prompt; if null, confirming does nothing here.
     */
    OnClickListener onClickListener;
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so that the callback's own fail and complete paths can unregister this exact
     * instance from BaseApplication.
     */
    BaseApplication.DownLoadCallBackListner downLoadCallBackListner;
    /**
     * Created in createNotification on task start; the task callbacks skip all notification and
     * progress work while it is still null.
     */
    Notification.Builder mBuilder;
    NotificationManager mNotificationManager;

    public interface OnClickListener {
        void click();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public VersionUtils(Context context) {
        this.context = context;
    }

    public VersionInfo_Bean getVersionInfo() {
        return versionInfo;
    }

    /**
     * 检查更新
     */
    public void checkedVersionUpdate() {
        // Failures are ignored, so no prompt appears and versionInfo keeps its previous value.
        UserRequest.getVersionInfo(context, new BaseObserver<VersionInfo_Bean>(context, false) {
            @Override
            public void onSuccess(VersionInfo_Bean data) {
                if (data != null) {
                    versionInfo = data;
                    versionInfo.setUrl(data.getUrl());
                    // The server version code must parse as a decimal integer, or Integer.valueOf
                    // throws inside onSuccess. For example, server "25" against installed 24 shows
                    // the prompt, while 24 against 24 does not.
                    if (Integer.valueOf(versionInfo.getVersionCode()) > AppInfoUtils.getVersionCode()) {
                        //需要更新
                        showUpdateDialog(versionInfo.getVersionName(), versionInfo.getContent(), versionInfo.getIsUpdate());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * 更新提示
     */
    private void showUpdateDialog(String newVersion, String content, String isUpdate) {
        // A new VersionDialog is built for each prompt, so hiding it here does not touch dialogs
        // created elsewhere.
        VersionDialog dialog = new VersionDialog(context);
        dialog.showDialog(content, new VersionDialog.OnClickListener() {
            @Override
            public void cancel() {
                // When isUpdate is "1" the update is mandatory: cancel does nothing and the
                // non-cancelable dialog stays up. Any other value, including null, lets the user
                // close it.
                if (!"1".equals(isUpdate)) {
                    dialog.hideDialog();
                }
            }

            @Override
            public void confirm() {
                if (onClickListener != null) {
                    onClickListener.click();
                }
            }
        });
    }

    /**
     * 更新程序
     */
    public void update(String url, String isUpdate) {
        // The name joins the version name and the current millisecond time, for example version
        // "2.1" gives ".../Download/online_2.1_<millis>.apk". Any existing file at that path is
        // removed before downloading.
        String path = Environment.getExternalStorageDirectory() + "/Download/" + "online" + "_" + versionInfo.getVersionName() + "_" + System.currentTimeMillis() + ".apk";
        File downloadFile = new File(path);
        if (downloadFile.exists()) {
            downloadFile.delete();
        }
        donwLoadNewApk(url, path, isUpdate);
    }

    public void donwLoadNewApk(String url, String path, String isUpdate) {
        // Mandatory updates ("1") get a non-cancelable 0–100 progress dialog, so the app stays
        // blocked until the download completes or fails.
        if (!TextUtils.isEmpty(isUpdate) && isUpdate.equals("1")) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("下载中..");
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // The same tag string is given to the listener and to the Aria task's extend field below.
        downLoadCallBackListner = new BaseApplication.DownLoadCallBackListner("downloadNewApk") {
            @Override
            public void taskStart(DownloadTask task) {
                Log.i(TAG, "taskStart: 下载开始");
                // The notification exists only after the task starts; earlier callbacks find
                // mBuilder null and skip.
                createNotification();
            }


            @Override
            public void taskCancel(DownloadTask task) {

            }

            @Override
            public void taskStop(DownloadTask task) {

            }

            @Override
            public void taskFail(DownloadTask task) {
                // Clears the progress dialog and marks the existing notification as failed, then
                // unregisters this listener.
                Log.i(TAG, "taskFail: 下载失败");
                ToastUtils.showBottomToast("下载失败");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (mBuilder != null) {
                    mBuilder.setContentText("下载失败");
                    mNotificationManager.notify(1000, mBuilder.build());
                }
                BaseApplication.getInstance().removeDownLoadCallBackListner(downLoadCallBackListner);
            }

            @Override
            public void taskRunning(DownloadTask task) {
                // The progress dialog is updated only inside this guard, so it waits for the
                // notification to exist as well.
                if (mBuilder != null && mNotificationManager != null) {
                    long fileSize = task.getFileSize();//总文件大小
                    long currentProgress = task.getCurrentProgress();//当前进度
                    int percent;
                    // A zero total size, for example before the length is known, would divide by
                    // zero; it shows 0% instead. Otherwise, 5,242,880 of 20,971,520 bytes gives
                    // 524,288,000 / 20,971,520 = 25%.
                    if (fileSize == 0) {
                        percent = 0;
                    } else {
                        percent = (int) (currentProgress * 100 / fileSize);
                    }
                    Log.i(TAG, "taskRunning: 下载中:" + percent);
                    // Keeps frequent progress updates silent. Each notify reuses id 1000, so one
                    // notification entry is updated in place.
                    mBuilder.setVibrate(new long[]{0, 0, 0, 0})
                            .setSound(null)
                            .setOnlyAlertOnce(true)
                            .setProgress(100, percent, false);
                    mNotificationManager.notify(1000, mBuilder.build());
                    if (progressDialog != null) {
                        progressDialog.setProgress(percent);
                    }
                }
            }

            @Override
            public void taskComplete(DownloadTask task) {
                // Install and listener removal also sit inside this guard, so they run only if
                // taskStart created the notification.
                if (mBuilder != null && mNotificationManager != null) {
                    mBuilder.setContentText("下载完成");
                    mBuilder.setOngoing(false);
                    mBuilder.setProgress(100, 100, false);
                    mBuilder.setAutoCancel(true);
                    Intent in = new Intent(context, InstallAppNotificationClickReceiver.class);
                    in.putExtra("path", path);
                    // Tapping the notification broadcasts the APK path to
                    // InstallAppNotificationClickReceiver. FLAG_IMMUTABLE is added on Android 12
                    // and later, which require an explicit mutability flag, and
                    // FLAG_UPDATE_CURRENT replaces the path extra of an earlier intent with
                    // request code 0.
                    PendingIntent pi = PendingIntent.getBroadcast(context, 0, in, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentIntent(pi);
                    mNotificationManager.notify(1000, mBuilder.build());
                    Log.i(TAG, "下载完成_url:" + url);
                    Log.i(TAG, "taskComplete: ");
                    Log.i(TAG, "下载完成_url:" + path);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    File file = new File(path);
                    // Anything under 1 MiB (1,048,576 bytes) counts as a failed download. For
                    // example, a 20 KB error page gets a failure toast instead of an install
                    // attempt.
                    if (file.length() < 1024 * 1024) {
                        ToastUtils.showBottomToast("下载失败");
                        BaseApplication.getInstance().removeDownLoadCallBackListner(downLoadCallBackListner);
                        return;
                    }
                    installAPK(file);
                    BaseApplication.getInstance().removeDownLoadCallBackListner(downLoadCallBackListner);

                }
            }

            @Override
            public void taskUnziping(String gameId) {

            }

            @Override
            public void insatllComplete(String packageName) {

            }

            @Override
            public void unInsatllComplete(String packageName) {

            }

            @Override
            public void taskStopCustom(String gameId) {

            }

            @Override
            public void taskWait(String gameId) {

            }
        };

        // The listener is registered before the task is created, so it is already in place for the
        // first progress callback.
        BaseApplication.getInstance().addDownLoadCallBackListner(downLoadCallBackListner);
        Aria.download(context)
                .load(url)
                .setExtendField("downloadNewApk")
                .setFilePath(path, true)
                .create();
    }


    /**
     * 利用Intent安装 APK
     */
    public void installAPK(File file) {
        Log.e(TAG, "安装软件位置1：");
        // Stores "0" through SPDataHandler before the installer screen takes over.
        SPDataHandler.setFirstLoginUser(context, "0");
        Intent intent = new Intent();
        // Needed because context may not be an Activity; the installer then starts in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.miberio.online.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Runs when the download task starts and sets mBuilder and mNotificationManager, which the
     * later callbacks check before doing anything.
     */
    public void createNotification() {
        long[] vibrate = {0, 0, 0, 0};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 (O) and later the builder's channel id must match the channel created
            // below, or the notification is not shown.
            mBuilder = new Notification.Builder(context, "100");
        } else {
            mBuilder = new Notification.Builder(context);
        }
        //设置小图标
        mBuilder.setSmallIcon(R.mipmap.logo);
        //设置标题
        mBuilder.setContentTitle(AppInfoUtils.getApplicationName());
        //设置通知栏显示内容
        mBuilder.setContentText("正在下载");
        mBuilder.setProgress(100, 0, false);
        mBuilder.setVibrate(vibrate);
        mBuilder.setSound(null);
        //true设置为不可滑动删除
        mBuilder.setOngoing(true);
        // Ongoing keeps the in-progress notification from being swiped away; taskComplete clears
        // it so the finished notification can be dismissed.
        mBuilder.setAutoCancel(true);

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //兼容8.0（Android 创建通道）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel with an existing id is allowed, so repeated downloads can call
            // this every time.
            NotificationChannel channel = new NotificationChannel("100", "mileshike", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        //发送通知
        mNotificationManager.notify(1000, mBuilder.build());
    }
}
