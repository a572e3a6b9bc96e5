/*
 * Login screen offering phone-and-password login, a WeChat login whose result arrives as a
 * broadcast, and links to the register, phone-login and agreement pages. onClick dispatches by
 * comparing the clicked view. The password and WeChat buttons share a one-second debounce through
 * downTime, and both require the agreement toggle, whose state is kept in tvAgreement's tag ("0"
 * unchecked, "1" checked). WeChat login runs from doWxLogin to a "wxLoginCallBackReceiver"
 * broadcast carrying status and code, and then to weChatLogin. That call either sends the user to
 * bind an invitation code or saves the user and opens MainActivity.
 */
package com.miberio.online.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.databinding.ActivityLogin1Binding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;

public class Login1Activity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Login1Activity";
    ActivityLogin1Binding mBinding;
    private Login1Activity.WxLoginCallBackReceiver wxLoginCallBackReceiver;
    /**
     * Time in milliseconds of the last accepted press. It is shared by the login and WeChat
     * buttons, so a press on either within 1000 ms of an accepted press on the other is ignored
     * too.
     */
    long downTime;

    @Override
    protected View getView() {
        mBinding = ActivityLogin1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Closes the launch screen if it is still open, since the user has moved past it.
        ActivityManagerUtil.finishSingleActivityByClass(Loading_Activity.class);
        mBinding.baseTitle.tvActionBar.setVisibility(View.GONE);
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.ivBack.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setText("注册");
        mBinding.baseTitle.tvActionBarRightText.setTextColor(Color.parseColor("#121212"));
        mBinding.baseTitle.tvActionBarRightText.setBackground(null);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxLoginCallBackReceiver");
        wxLoginCallBackReceiver = new Login1Activity.WxLoginCallBackReceiver();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. It is
        // unregistered in onDestroy.
        registerReceiver(wxLoginCallBackReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.login.setOnClickListener(this);
        mBinding.wechatLogin.setOnClickListener(this);
        mBinding.phoneLogin.setOnClickListener(this);
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mBinding.phoneLogin)) {
            startNewActicty(new Intent(context, Login2Activity.class));
        } else if (v.equals(mBinding.baseTitle.tvActionBarRightText)) {
            //注册
            startNewActicty(new Intent(this, LoginRegisterActivity.class));
        } else if (v.equals(mBinding.login)) {
            //登录
            KeyboardUtil.hideSoftInput(mActivity);
            // Example: a press at t=5000 is accepted, one at 5800 is ignored, and one at 6001 is
            // accepted.
            if (System.currentTimeMillis() - downTime <= 1000) {
                return;
            }
            // The time is recorded before validation, so a press rejected by the checks below
            // still starts a new one-second window.
            downTime = System.currentTimeMillis();

            String phone = mBinding.phone.getText().toString().trim();
            // Unlike the phone number, the password is used as typed, without trimming.
            String pwd = mBinding.pwd.getText().toString();

            if (StringUtil.isEmpty(phone)) {
                ToastUtils.showBottomToast("请先输入手机号");
                return;
            }
            if (!RegexUtil.isPhoneNumber(phone)) {
                ToastUtils.showBottomToast("手机号码格式不正确");
                return;
            }
            if (StringUtil.isEmpty(pwd)) {
                ToastUtils.showBottomToast("密码不能为空");
                return;
            }
            // The tag is compared with equals, so it must already be set when the view is first
            // clicked. "0" means the agreement has not been ticked.
            if (mBinding.tvAgreement.getTag().equals("0")) {
                ToastUtils.showBottomToast("请先勾选用户协议和隐私政策");
                return;
            }
            login(phone, pwd);
        } else if (v.equals(mBinding.wechatLogin)) {
            if (System.currentTimeMillis() - downTime <= 1000) {
                return;
            }
            downTime = System.currentTimeMillis();
            if (mBinding.tvAgreement.getTag().equals("0")) {
                ToastUtils.showBottomToast("请先勾选用户协议和隐私政策");
                return;
            }

            // Checks whether the com.tencent.mm package is installed before starting the login,
            // and shows a toast otherwise.
            if (AppInfoUtils.isInstall(context, "com.tencent.mm")) {
                WechatPayManager.doWxLogin(context);
            } else {
                ToastUtils.showBottomToast("请安装微信客户端");
            }
        } else if (v.equals(mBinding.tvAgreement)) {
            // The tag and the background drawable change together. The tag is the state the login
            // checks read, and the drawable is its only visible sign.
            if (mBinding.tvAgreement.getTag().equals("0")) {
                mBinding.tvAgreement.setTag("1");
                mBinding.tvAgreement.setBackgroundResource(R.drawable.login12);
            } else {
                mBinding.tvAgreement.setTag("0");
                mBinding.tvAgreement.setBackgroundResource(R.drawable.login11);
            }
        } else if (v.equals(mBinding.tv1)) {
            // Type 3 is paired with the user-agreement title and type 4 with the privacy title.
            // AgreementActivity receives both extras.
            context.startActivity(new Intent(context, AgreementActivity.class).putExtra("title", "用户协议").putExtra("type", 3));
        } else if (v.equals(mBinding.tv2)) {
            context.startActivity(new Intent(context, AgreementActivity.class).putExtra("title", "隐私协议").putExtra("type", 4));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxLoginCallBackReceiver != null) {
            unregisterReceiver(wxLoginCallBackReceiver);
        }
    }

    class WxLoginCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "status：");
            String action = intent.getAction();
            if (action.equals("wxLoginCallBackReceiver")) {
                // Status defaults to 0 when absent. Only status 1 goes on to the server login, and
                // every other status is just logged.
                int status = intent.getIntExtra("status", 0);
                Log.i(TAG, "status：" + status);
                if (status == 1) {
                    String code = intent.getStringExtra("code");
                    Log.i(TAG, "code received");
                    weChatLogin(code);
                }
            }
        }
    }

    private void login(String phone, String passwd) {
        UserRequest.login(context, phone, passwd, new BaseObserverMsg<UserInfoBean>(context, true) {
            @Override
            public void onSuccessMsg(UserInfoBean data, String msg) {
                // The full user record is saved before MainActivity opens, and this screen then
                // finishes so Back does not return to it.
                BaseApplication.getInstance().saveUserInfo(data);
                Intent i = new Intent(Login1Activity.this, MainActivity.class);
                startNewActicty(i);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }

    private void weChatLogin(String code) {
        UserRequest.weChatLogin(context, code, new BaseObserverMsg<UserInfoBean>(context, true) {
            @Override
            public void onSuccessMsg(UserInfoBean data, String msg) {
                //"1" 时先去绑定邀请码
                if (data.getInvitationCodeBindingStatus().equals("1")) {
                    BaseApplication.getInstance().saveLoginToken(data.getToken());
                    Intent i = new Intent(context, LoginBindingActivity.class).putExtra("UserInfoBean", data);
                    startNewActicty(i);
                } else {
                    BaseApplication.getInstance().saveUserInfo(data);
                    Intent i = new Intent(context, MainActivity.class);
                    startNewActicty(i);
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
