/*
 * Runs the phone-number and WeChat login screen. For phone login, the user requests a verification
 * code, which starts a 60-second countdown on the get-code button. The user then submits the phone
 * number and code. For WeChat login, the code starts WechatPayManager, and a runtime-registered
 * receiver waits for a broadcast that carries an auth code, which it passes to weChatLogin. Both
 * login callbacks branch on the returned invitation-binding status. Status "1" saves only the
 * token and opens a follow-up screen, leaving this activity on the stack. Any other status saves
 * the full user info, opens MainActivity and finishes this activity.
 */
package com.miberio.online.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.databinding.ActivityLogin2Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;

public class Login2Activity extends BaseActivity implements View.OnClickListener {

    ActivityLogin2Binding mBinding;
    /**
     * Time in milliseconds of the last accepted tap. The login, get-code and WeChat buttons all
     * share it, so a tap on any of them within 1000 ms of the last accepted tap on any other is
     * ignored.
     */
    long downTime;

    /**
     * Created in initView and unregistered in onDestroy, so its lifetime matches the activity's.
     */
    private WxLoginCallBackReceiver wxLoginCallBackReceiver;

    @Override
    protected View getView() {
        mBinding = ActivityLogin2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.llActionBar.setVisibility(View.GONE);
        IntentFilter filter = new IntentFilter();
        // This action string must equal the one compared in WxLoginCallBackReceiver.onReceive, or
        // matching broadcasts are dropped there.
        filter.addAction("wxLoginCallBackReceiver");
        wxLoginCallBackReceiver = new WxLoginCallBackReceiver();
        // From API 33 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxLoginCallBackReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxLoginCallBackReceiver, filter);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.login.setOnClickListener(this);
        mBinding.getcode.setOnClickListener(this);
        mBinding.wechatLogin.setOnClickListener(this);
        mBinding.phoneLogin.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        if (v.equals(mBinding.login)) {
            // The keyboard is hidden before the debounce check, so it closes even when the tap
            // itself is ignored.
            KeyboardUtil.hideSoftInput(mActivity);
            // Example: if the last accepted tap was at 5000 ms, a tap at 5800 gives 800 ≤ 1000 and
            // returns, while a tap at 6001 proceeds. downTime is updated before validation, so a
            // tap that fails validation still opens a new 1 s window.
            if (System.currentTimeMillis() - downTime <= 1000)
                return;
            downTime = System.currentTimeMillis();

            String phone = mBinding.phone.getText().toString().trim();
            // Unlike the phone number, the code is not trimmed before the empty check or the
            // request.
            String code = mBinding.code.getText().toString();

            if (StringUtil.isEmpty(phone)) {
                ToastUtils.showBottomToast("请先输入手机号");
                return;
            }
            if (!RegexUtil.isPhoneNumber(phone)) {
                ToastUtils.showBottomToast("手机号码格式不正确");
                return;
            }
            if (StringUtil.isEmpty(code)) {
                ToastUtils.showBottomToast("请先输入验证码");
                return;
            }

            // The tag records agreement state: "0" means unchecked and "1" means checked. The tag
            // must be non-null before the first click, because equals is called on it.
            if ((mBinding.tvAgreement.getTag()).equals("0")) {
                //登录 未同意
                ToastUtils.showBottomToast("请先勾选用户协议和隐私政策");
                return;
            }

            login(phone, code);


        } else if (v.equals(mBinding.getcode)) {
            if (System.currentTimeMillis() - downTime <= 1000)
                return;
            downTime = System.currentTimeMillis();

            String phone = mBinding.phone.getText().toString().trim();

            if (StringUtil.isEmpty(phone)) {
                ToastUtils.showBottomToast("请先输入手机号");
                return;
            }
            if (!RegexUtil.isPhoneNumber(phone)) {
                ToastUtils.showBottomToast("手机号码格式不正确");
                return;
            }

            sendCode(phone);

        } else if (v.equals(mBinding.wechatLogin)) {

            if (System.currentTimeMillis() - downTime <= 1000)
                return;
            downTime = System.currentTimeMillis();

            if ((mBinding.tvAgreement.getTag()).equals("0")) {
                //登录 未同意
                ToastUtils.showBottomToast("请先勾选用户协议和隐私政策");
                return;
            }

            // Checks whether the WeChat client package is installed. Login is only attempted when
            // it is.
            if (AppInfoUtils.isInstall(context, "com.tencent.mm") == true) {
                WechatPayManager.doWxLogin(context);
            } else {
                ToastUtils.showBottomToast("请安装微信客户端");
            }


        } else if (v.equals(mBinding.phoneLogin)) {
            // Opens the other login screen without finishing this one.
            startNewActicty(new Intent(context, Login1Activity.class));
        } else if (v.equals(mBinding.tvAgreement)) {
            // Tag and background always change together, so the drawable shows the same state the
            // login checks read.
            if ((mBinding.tvAgreement.getTag()).equals("0")) {
                mBinding.tvAgreement.setTag("1");
                mBinding.tvAgreement.setBackgroundResource(R.drawable.login12);
            } else {
                mBinding.tvAgreement.setTag("0");
                mBinding.tvAgreement.setBackgroundResource(R.drawable.login11);
            }

        } else if (v.equals(mBinding.tv1)) {
            // The same AgreementActivity serves both documents. Type 3 with this title is used
            // here, and type 4 for the privacy link below.
            context.startActivity(new Intent(context, AgreementActivity.class).putExtra("title", "用户协议").putExtra("type", 3));
        } else if (v.equals(mBinding.tv2)) {
            context.startActivity(new Intent(context, AgreementActivity.class).putExtra("title", "隐私协议").putExtra("type", 4));
        }
    }


    private void sendCode(String phone) {
        // A success value is shown directly as a toast. Failure only toasts the message, so the
        // button stays enabled for a retry.
        UserRequest.sendCode(context, phone, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showBottomToast(data);

                // The button stays disabled until the timer's onFinish re-enables it, which blocks
                // repeat code requests during the countdown.
                mBinding.getcode.setEnabled(false);
                mBinding.getcode.setTextColor(Color.parseColor("#121212"));
                mBinding.getcode.setBackgroundResource(R.drawable.bg_121212_radius5);

                timer.start();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }

    private void login(String phone, String code) {
        // The argument order is code first, then phone.
        UserRequest.phoneLogin(context, code, phone, new BaseObserverMsg<UserInfoBean>(context, true) {
            @Override
            public void onSuccessMsg(UserInfoBean data, String msg) {
                // Status "1" saves only the token and hands the bean to LoginInvitationActivity.
                // That screen later saves the user info and finishes this activity itself.
                if (data.getInvitationCodeBindingStatus().equals("1")) {
                    BaseApplication.getInstance().saveLoginToken(data.getToken());
                    Intent intent = new Intent(context, LoginInvitationActivity.class).putExtra("UserInfoBean", data);
                    startNewActicty(intent);
                } else {
                    BaseApplication.getInstance().saveUserInfo(data);
                    Intent intent = new Intent(context, MainActivity.class);
                    startNewActicty(intent);
                    // The activity finishes only on this path, so Back from MainActivity does not
                    // return to login.
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }

    //获取验证码60s倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown by integer division. For example, 42500 ms remaining
            // displays "42 s".
            mBinding.getcode.setText((millisUntilFinished / 1000) + " s");
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, the retry label and the normal style that sendCode
            // changed.
            mBinding.getcode.setEnabled(true);
            mBinding.getcode.setText("重新获取");
            mBinding.getcode.setTextColor(Color.parseColor("#ffffff"));
            mBinding.getcode.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        timer.cancel();
        // The null check guards the case where initView never created the receiver, since
        // unregistering an unregistered receiver throws.
        if (wxLoginCallBackReceiver != null) {
            unregisterReceiver(wxLoginCallBackReceiver);
        }
    }

    //微信登录
    class WxLoginCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only the registered action is handled.
            if (action.equals("wxLoginCallBackReceiver")) {

                // A missing status reads as 0. Any value other than 1 is ignored without a
                // message.
                int status = intent.getIntExtra("status", 0);

                if (status == 1) {
                    //回调成功

                    String code = intent.getStringExtra("code");

                    // The auth code from the broadcast is exchanged for user info on the server.
                    weChatLogin(code);

                }
            }
        }
    }

    private void weChatLogin(String code) {
        // Works like login, except status "1" leads to LoginBindingActivity, where the user also
        // binds a phone number.
        UserRequest.weChatLogin(context, code, new BaseObserverMsg<UserInfoBean>(context, true) {
            @Override
            public void onSuccessMsg(UserInfoBean data, String msg) {
                if (data.getInvitationCodeBindingStatus().equals("1")) {
                    BaseApplication.getInstance().saveLoginToken(data.getToken());
                    Intent intent = new Intent(context, LoginBindingActivity.class).putExtra("UserInfoBean", data);
                    startNewActicty(intent);
                } else {
                    BaseApplication.getInstance().saveUserInfo(data);
                    Intent intent = new Intent(context, MainActivity.class);
                    startNewActicty(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }
}
