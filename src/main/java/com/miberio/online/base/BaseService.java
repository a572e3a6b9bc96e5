/*
 * Runs as a background service with two jobs while it lives: once a minute it reports online time
 * to the server, and it turns incoming call invitations from the ZIM SDK into call screens.
 * onCreate caches the signed-in user, registers a receiver for the system minute tick and installs
 * two callbacks on the shared ZIMManager; onDestroy undoes all three. The received callback opens
 * a voice or video screen and records the call ID in curCallID. The cancelled callback reads that
 * field to close the screen again when the same call is withdrawn.
 */
package com.miberio.online.base;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.miberio.online.activity.OnlineChatVideoCallActivity;
import com.miberio.online.activity.OnlineChatVideoMultCallActivity;
import com.miberio.online.activity.OnlineChatVoiceCallActivity;
import com.miberio.online.api.UserRequest;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.beans.zim.CallBean;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SpUtil;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.zim.ZIMManager;
import com.google.gson.Gson;

import java.util.List;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.enums.ZIMCallUserState;

public class BaseService extends Service {
    /**
     * Read once in onCreate; its user ID is what each invitation entry is matched against, so a
     * later sign-in change is not seen until the service is created again.
     */
    UserInfoBean mUserInfoBean;
    /**
     * Call ID of the last invitation that opened a call screen; null until one does, and compared
     * in the cancel callback to decide whether to close the screens.
     */
    String curCallID = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a bare Binder with no methods, so a bound client holds a connection but can call
        // nothing on this service.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUserInfoBean = BaseApplication.getInstance().readUserInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered once a minute and only to receivers registered at runtime.
        // The receiver field is set by its initializer when the service object is built, before
        // onCreate, so it already exists here.
        registerReceiver(mTimeUpdateReceiver, filter);

        ZIMManager.sharedInstance().setCallInvitationReceivedCallback(new ZIMManager.OnCallInvitationReceivedCallback() {
            @Override
            public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
                List<ZIMCallUserInfo> userInfos = info.callUserList;
                // Each entry of the invitation's user list is checked on its own. An entry leads
                // to a screen only if it is for this user, is still INVITING, and no voice, video
                // or multi-user call screen is open. Example: a list holding the caller and this
                // user as INVITING opens one screen, from the second entry.
                for (ZIMCallUserInfo userInfo : userInfos) {
                    String userID = userInfo.userID;
                    ZIMCallUserState state = userInfo.state;

                    // 判断当前是否有通话界面 没有的话开启 并且用户在被邀请
                    if (userID.equals(mUserInfoBean.getUserid() + "")
                            && state == ZIMCallUserState.INVITING
                            && ActivityManagerUtil.isExistenceAM(OnlineChatVideoCallActivity.class) == false
                            && ActivityManagerUtil.isExistenceAM(OnlineChatVoiceCallActivity.class) == false
                            && ActivityManagerUtil.isExistenceAM(OnlineChatVideoMultCallActivity.class) == false
                    ) {
                        curCallID = callID;
                        // The invitation's extendedData is parsed as a JSON CallBean, and its type
                        // picks the screen: "0" voice, "1" video, "2" none.
                        CallBean mCallBean = new Gson().fromJson(info.extendedData, CallBean.class);

                        if (mCallBean.getType().equals("0")) {
                            // 语音
                            Intent activityIntent = new Intent(BaseService.this, OnlineChatVoiceCallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("call", false)
                                    .putExtra("callID", callID)
                                    .putExtra("mCallBean", mCallBean);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from a Service context, which has no task of its own; the intent
                            // carries call=false, the call ID and the parsed bean.
                            startActivity(activityIntent);
                        } else if (mCallBean.getType().equals("1")) {
                            // 视频
                            Intent activityIntent = new Intent(BaseService.this, OnlineChatVideoCallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("call", false)
                                    .putExtra("callID", callID)
                                    .putExtra("mCallBean", mCallBean);
                            startActivity(activityIntent);
                        } else if (mCallBean.getType().equals("2")) {
                            // Nothing to do
                        }
                    }
                }
            }
        });
        ZIMManager.sharedInstance().setCallInvitationCancelledCallback(new ZIMManager.OnCallInvitationCancelledCallback() {
            @Override
            public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
                Log.e("da", "监听到电话邀请-取消：" + curCallID);
                Log.e("da", "监听到电话邀请-取消：" + callID);
                // Only a cancel for the call that opened a screen closes anything, and then all
                // three call screen classes are finished whichever one is showing; cancels for
                // other call IDs are only logged.
                if (curCallID != null && curCallID.equals(callID)) {
                    ActivityManagerUtil.finishSingleActivityByClass(OnlineChatVideoCallActivity.class);
                    ActivityManagerUtil.finishSingleActivityByClass(OnlineChatVoiceCallActivity.class);
                    ActivityManagerUtil.finishSingleActivityByClass(OnlineChatVideoMultCallActivity.class);
                }

            }
        });
    }

    //系统时间广播Receiver
    BroadcastReceiver mTimeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null || action.isEmpty()) {
                return;
            }
            //每分钟发出该广播

            if (action.equals(Intent.ACTION_TIME_TICK)) {
                Log.d("das", "时间上传 监听到系统时间广播：");
                // Two login checks gate the upload: this one on the token in the stored user info,
                // then the stored token and user ID inside onlineTime; both must pass.
                if (BaseApplication.getInstance().readUserInfo().getToken() != null) {
                    onlineTime();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeUpdateReceiver != null) {
            unregisterReceiver(mTimeUpdateReceiver);
        }
        // Clearing both callbacks stops the shared ZIMManager from calling into this destroyed
        // service on later invitations or cancels.
        ZIMManager.sharedInstance().setCallInvitationReceivedCallback(null);
        ZIMManager.sharedInstance().setCallInvitationCancelledCallback(null);
    }


    /**
     * 上传在线时间
     */
    private void onlineTime() {
        String token = SpUtil.getString(getApplicationContext(), "login_token");
        // A userId of 0 is the default when none is stored and counts as signed out, as does an
        // empty token.
        long userId = SpUtil.getLong(getApplicationContext(), "userId", 0);

        if (TextUtils.isEmpty(token) || userId == 0) {
            Log.d("dsa", "未登录，不上传在线信息");
            return;
        }
        long timeStamp = System.currentTimeMillis();

        // Sends the current time in milliseconds; success and failure are both ignored, so a
        // failed minute is simply not reported.
        UserRequest.onlineTime(BaseApplication.getInstance().getBaseContext(), timeStamp, new BaseObserver<String>(BaseApplication.getInstance().getBaseContext(), false) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    private void addShield(String mac) {
        // Sends the given mac value to the server; the result is ignored either way.
        UserRequest.addShield(BaseApplication.getInstance().getBaseContext(), mac, new BaseObserver<String>(BaseApplication.getInstance().getBaseContext(), false) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }
}
