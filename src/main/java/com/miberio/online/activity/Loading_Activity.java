/*
 * Launch screen that decides where the user goes next. On first run, while the
 * "first_agree_permission" preference is still true, it shows an AgreementDialog and continues
 * only after the user accepts; otherwise it continues at once. Continuing means registering a
 * JMLinkAPI callback, storing any "channelId" link parameter, and routing the launch intent's data
 * URI. It then calls toNext, which chooses MainActivity or Login1Activity from the saved token and
 * user id and plays a one-second fade whose end opens that screen. Tapping llCountDown opens the
 * same screen early and detaches the fade listener.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityLoadingBinding;
import com.miberio.online.dialog.AgreementDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.sp.SpUtil;

public class Loading_Activity extends BaseActivity {

    private static final String TAG = "Loading_Activity";

    ActivityLoadingBinding binding;

    /**
     * Each message lowers its what value by one, shows the result and reposts that value one
     * second later. For example, a message with what 5 shows "4" and schedules a message with what
     * 4. The chain stops only when onDestroy sets the field to null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A message already queued when the activity is destroyed finds handler null here and
            // does not repost, which ends the chain.
            if (handler != null) {
                int c = msg.what - 1;

                binding.tvCountDown.setText("" + c);
                handler.sendEmptyMessageDelayed(c, 1000);

            }
        }
    };

    private AgreementDialog agreementDialog;
    //0主页，1登录
    int type = 0;

    @Override
    protected View getView() {
        binding = ActivityLoadingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The default of true means a fresh install, with no stored value, shows the dialog.
        // Accepting the dialog writes false.
        boolean first_agree_permission = SpUtil.getBoolean(Loading_Activity.this, "first_agree_permission", true);
        if (first_agree_permission) {
            showPermissionDialog();
        } else {
            //极光短链
            JMLinkAPI.getInstance().register(new JMLinkResponse() {
                @Override
                public void response(JMLinkResponseObj jmLinkResponseObj) {
                    Log.i(TAG, "replay = " + jmLinkResponseObj.paramMap + " "
                            + jmLinkResponseObj.uri + " "
                            + jmLinkResponseObj.source + " "
                            + jmLinkResponseObj.type);
                    Log.i(TAG, "obj.type:" + jmLinkResponseObj.type);
                    if (jmLinkResponseObj != null && jmLinkResponseObj.type != null) {
                        // Only responses whose type reads "Installation" store the channel id,
                        // under the "share_channelId" key. Other response types are only logged.
                        if (jmLinkResponseObj.type.toString().equals("Installation")) {
                            //channelId 嵌入参数
                            String channelId = JMLinkAPI.getInstance().getParam("channelId");
                            Log.i(TAG, "JMLinkAPI_share_channelId1:" + channelId);
                            if (!TextUtils.isEmpty(channelId)) {
                                SpUtil.setString(Loading_Activity.this.context, "share_channelId", channelId);
                            }
                        }
                    }
                }
            });
            // The parameter is also read right away after registering. A non-empty value is saved
            // through SPDataHandler.setShareUserid, which is a separate store from the
            // "share_channelId" key written in the callback.
            String channelId = JMLinkAPI.getInstance().getParam("channelId");
            Log.e(TAG, "JMLinkAPI_share_channelId:" + channelId);
            if (!TextUtils.isEmpty(channelId)) {
                SPDataHandler.setShareUserid(context, channelId);
            }
            Uri uris = getIntent().getData();
            JMLinkAPI.getInstance().routerV2(uris);

            toNext();
        }
    }

    private void toNext() {
        // The user counts as logged in only when the token is non-empty and the user id is
        // non-zero. For example, a stored token with userId 0 still sets type 1, the login screen.
        String token = SpUtil.getString(getApplicationContext(), "login_token");
        long userId = SpUtil.getLong(getApplicationContext(), "userId", 0);
        if (TextUtils.isEmpty(token) || userId == 0) {
            //没登录
            type = 1;
        } else {
            //已登录
            type = 0;
            // isMember starts an asynchronous request, and start() is called without waiting for
            // it.
            isMember();
        }
        // start runs on both branches, so the fade plays whether the next screen is the main
        // screen or the login screen.
        start();
    }

    @Override
    protected void initListerner() {
        binding.llCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is the one set by start(). Clearing its listener keeps
                // onAnimationEnd from opening a second screen after this tap. If the fade has not
                // started yet, for example while the agreement dialog is showing, this is null and
                // the tap simply opens the screen.
                Animation running = binding.ll.getAnimation();
                if (running != null) {
                    running.setAnimationListener(null);
                }
                if (type == 0) {
                    startActivity(new Intent(context, MainActivity.class).putExtra("goTab", 1));
                } else {
                    startActivity(new Intent(context, Login1Activity.class));
                }
            }
        });
    }

    private void start() {
        // Fades from 60% to full opacity over 1000 ms. setFillAfter keeps full opacity once the
        // fade ends.
        AlphaAnimation animation = new AlphaAnimation(0.6f, 1.f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // type is read when the fade ends, not when it starts.
                if (type == 0) {
                    startActivity(new Intent(context, MainActivity.class).putExtra("goTab", 1));
                } else {
                    startActivity(new Intent(context, Login1Activity.class));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.ll.startAnimation(animation);
    }

    private void isMember() {
        UserRequest.isMember(context, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String s) {


            }


            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field makes handleMessage stop reposting. Messages already queued are not
        // removed.
        handler = null;
        if (agreementDialog != null) {
            agreementDialog.hideDialog();
            agreementDialog.setNull();
        }
    }

    private void showPermissionDialog() {
        // An existing dialog is reused, so repeated calls do not stack dialogs.
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this, Loading_Activity.this);
        }
        // The flag is saved first so the next launch skips the dialog. The rest repeats the link
        // steps from initView. On this path toNext is reached only through acceptance, so nothing
        // moves on until the user agrees.
        agreementDialog.setOnClickListener(() -> {
            SpUtil.setBoolean(getApplicationContext(), "first_agree_permission", false);


            JMLinkAPI.getInstance().register(new JMLinkResponse() {
                @Override
                public void response(JMLinkResponseObj jmLinkResponseObj) {
                    Log.i(TAG, "replay = " + jmLinkResponseObj.paramMap + " "
                            + jmLinkResponseObj.uri + " "
                            + jmLinkResponseObj.source + " "
                            + jmLinkResponseObj.type);
                    Log.i(TAG, "obj.type:" + jmLinkResponseObj.type);
                    if (jmLinkResponseObj != null && jmLinkResponseObj.type != null) {
                        if (jmLinkResponseObj.type.toString().equals("Installation")) {
                            //channelId 嵌入参数
                            String channelId = JMLinkAPI.getInstance().getParam("channelId");
                            Log.i(TAG, "JMLinkAPI_share_channelId1:" + channelId);
                            if (!TextUtils.isEmpty(channelId)) {
                                SpUtil.setString(Loading_Activity.this.context, "share_channelId", channelId);
                            }
                        }
                    }
                }
            });
            String channelId = JMLinkAPI.getInstance().getParam("channelId");
            Log.e(TAG, "JMLinkAPI_share_channelId:" + channelId);
            if (!TextUtils.isEmpty(channelId)) {
                SPDataHandler.setShareUserid(context, channelId);
            }
            Uri uris = getIntent().getData();//启动app
            JMLinkAPI.getInstance().routerV2(uris);

            toNext();
        });
        agreementDialog.showDialog();
    }

    @Override
    protected void initData() {

    }
}
