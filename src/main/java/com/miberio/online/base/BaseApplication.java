/*
 * Runs once per process: onCreate publishes the instance, creates the ZIM client, starts Aria and
 * registers this object for its task events, and fills the push config before registering push.
 * All user methods share one SpUtil store, so readUserInfo returns whatever saveUserInfo or
 * saveLoginToken wrote last. Aria's wait, start, stop, cancel, fail, running and complete events
 * pass through listenersOf to the matching listeners; the other events are dropped.
 */
package com.miberio.online.base;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.sp.SpUtil;
import com.miberio.online.zim.ZIMManager;

import java.util.ArrayList;
import java.util.List;

import im.zego.zpns.ZPNsManager;
import im.zego.zpns.util.ZPNsConfig;

/**
 * Holds the signed-in user (as JSON, with login_token, userId and isUserMember beside it for the
 * screens that read them on their own) and the download listeners, to which it hands Aria's task
 * events; registers for vendor push at start.
 */
public class BaseApplication extends Application implements DownloadTaskListener {
    private static final String USER_INFO = "user_info";
    private static final String YOUNG = "young_mode";

    /**
     * Set in onCreate; null for any caller that runs before it.
     */
    private static BaseApplication instance;

    /**
     * A listener added twice is told of each event twice; each remove call takes out one entry.
     */
    private final List<DownLoadCallBackListner> downLoadCallBackListners = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the service calls below, so getInstance already works while they run.
        instance = this;
        ZIMManager.sharedInstance().create(this);
        Aria.init(this);
        Aria.download(this).register();
        ZPNsConfig pushConfig = ZPNsManager.getInstance().getPushConfig();
        // The chained assignment sets all four vendor flags to true.
        pushConfig.enableHWPush = pushConfig.enableMiPush = pushConfig.enableVivoPush = pushConfig.enableOppoPush = true;
        pushConfig.miAppID = PlatformConfig.mi_app_id;
        pushConfig.miAppKey = PlatformConfig.mi_app_key;
        pushConfig.oppoAppKey = PlatformConfig.oppo_app_key;
        pushConfig.oppoAppSecret = PlatformConfig.oppo_app_secret;
        ZPNsManager.getInstance().registerPush(this);
    }

    /**
     * @return the stored user, or null before login
     */
    public UserInfoBean readUserInfo() {
        String json = SpUtil.getString(this, USER_INFO);
        // No saved JSON, as before login or after clearUserInfo, gives null; JSON written by
        // saveLoginToken alone still gives a bean.
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Each call parses a new bean, so changes made to it are lost unless it is saved again.
        return new Gson().fromJson(json, UserInfoBean.class);
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        SpUtil.setString(this, USER_INFO, new Gson().toJson(userInfoBean));
        SpUtil.setString(this, "login_token", userInfoBean.getToken());
        // The user id goes through its text to a long, e.g. 1024 becomes 1024L; text that is not a
        // whole number makes parseLong throw after the JSON and token are written, leaving
        // isUserMember unwritten.
        SpUtil.setLong(this, "userId", Long.parseLong(String.valueOf(userInfoBean.getUserid())));
        SpUtil.setString(this, "isUserMember", userInfoBean.getIsUserMember());
    }

    /**
     * Keeps the token for the requests that come before the user is saved (the invitation step).
     * Without a userId the launch still counts as logged out.
     */
    public void saveLoginToken(String token) {
        // Merges into the stored bean when there is one, so other saved fields remain; only the
        // JSON changes, not the login_token key.
        UserInfoBean userInfoBean = readUserInfo();
        if (userInfoBean == null) {
            userInfoBean = new UserInfoBean();
        }
        userInfoBean.setToken(token);
        SpUtil.setString(this, USER_INFO, new Gson().toJson(userInfoBean));
    }

    public void clearUserInfo() {
        // Removes the four keys saveUserInfo writes; young_mode is kept.
        SpUtil.remove(this, USER_INFO);
        SpUtil.remove(this, "login_token");
        SpUtil.remove(this, "userId");
        SpUtil.remove(this, "isUserMember");
    }

    public boolean getYoung() {
        return SpUtil.getBoolean(this, YOUNG, false);
    }

    public void saveYoung(boolean young) {
        SpUtil.setBoolean(this, YOUNG, young);
    }

    public void addDownLoadCallBackListner(DownLoadCallBackListner listner) {
        downLoadCallBackListners.add(listner);
    }

    public void removeDownLoadCallBackListner(DownLoadCallBackListner listner) {
        downLoadCallBackListners.remove(listner);
    }

    /** The listeners whose key is the task's extend field (Aria reports a task refused before it starts as null). */
    private List<DownLoadCallBackListner> listenersOf(DownloadTask task) {
        // A fresh list per event, so a listener may add or remove listeners inside its callback
        // without disturbing the loop.
        List<DownLoadCallBackListner> list = new ArrayList<>();
        for (DownLoadCallBackListner listner : downLoadCallBackListners) {
            // Matches on the extend field, not Aria's key: a listener keyed "42" gets every task
            // whose extend field is "42". A null task gives an empty list, so the loops never
            // touch it.
            if (task != null && listner.key.equals(task.getExtendField())) {
                list.add(listner);
            }
        }
        return list;
    }

    @Override
    public void onWait(DownloadTask task) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            listner.taskWait(task.getKey());
        }
    }

    @Override
    public void onPre(DownloadTask task) {
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            listner.taskStart(task);
        }
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            listner.taskStop(task);
        }
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            listner.taskCancel(task);
        }
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            // The exception is not passed on; listeners learn only which task failed.
            listner.taskFail(task);
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            listner.taskComplete(task);
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        for (DownLoadCallBackListner listner : listenersOf(task)) {
            listner.taskRunning(task);
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    /**
     * A listener for the downloads whose extend field equals its key.
     */
    public abstract static class DownLoadCallBackListner {
        final String key;

        public DownLoadCallBackListner(String key) {
            this.key = key;
        }

        public abstract void taskStart(DownloadTask task);

        public abstract void taskCancel(DownloadTask task);

        public abstract void taskStop(DownloadTask task);

        public abstract void taskFail(DownloadTask task);

        public abstract void taskRunning(DownloadTask task);

        public abstract void taskComplete(DownloadTask task);

        /**
         * This and the next three methods are never called by this class, while the task methods
         * are driven by the Aria callbacks above; subclasses must still implement all eleven.
         */
        public abstract void taskUnziping(String gameId);

        public abstract void insatllComplete(String packageName);

        public abstract void unInsatllComplete(String packageName);

        public abstract void taskStopCustom(String gameId);

        public abstract void taskWait(String gameId);
    }
}
