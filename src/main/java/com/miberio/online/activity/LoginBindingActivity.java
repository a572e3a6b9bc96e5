/*
 * Binds a phone number, and optionally an invitation code, to an account that arrived through
 * WeChat login in an intent extra. The get-code button requests an SMS code and runs the same
 * 60-second disable-and-countdown as the login screen. The bind button validates phone and code,
 * then sends them with the account's user id. On success the returned user info is saved, both
 * login screens are finished through ActivityManagerUtil, and MainActivity opens.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.databinding.ActivityLoginBindingBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class LoginBindingActivity extends BaseActivity implements View.OnClickListener {

    ActivityLoginBindingBinding mBinding;
    /**
     * One tap timestamp is shared by both buttons, so any tap within 1000 ms of the last accepted
     * one is ignored.
     */
    long downTime;
    /**
     * The account passed in as the "UserInfoBean" extra. Only its user id is used, in
     * bindingPhone.
     */
    UserInfoBean mUserInfoBean;


    @Override
    protected View getView() {
        mBinding = ActivityLoginBindingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.llActionBar.setVisibility(View.GONE);
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");

        // Prefills the invitation field with the stored share user id when one exists. The user
        // can still edit or clear it.
        if (!TextUtils.isEmpty(SPDataHandler.getShareUserid(context))) {
            mBinding.invitationCode.setText(SPDataHandler.getShareUserid(context));
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.getcode.setOnClickListener(this);
        mBinding.binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.equals(mBinding.getcode)) {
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

        } else if (v.equals(mBinding.binding)) {
            if (System.currentTimeMillis() - downTime <= 1000)
                return;
            downTime = System.currentTimeMillis();

            String phone = mBinding.phone.getText().toString().trim();
            // Here the code is trimmed, unlike on the phone login screen.
            String code = mBinding.code.getText().toString().trim();
            // The invitation code is not validated and may be sent empty.
            String invitationCode = mBinding.invitationCode.getText().toString().trim();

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

            // The argument order is captcha, then invitation code, then phone.
            bindingPhone(code, invitationCode, phone);
        }


    }


    private void sendCode(String phone) {
        UserRequest.sendCode(context, phone, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showBottomToast(data);

                // The button stays disabled until the timer's onFinish re-enables it.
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

    private void bindingPhone(String captcha, String invitationCode, String phone) {
        // The user id is turned into a string by concatenating it with an empty string.
        UserRequest.bindingPhone(context, captcha, invitationCode, phone, mUserInfoBean.getUserid() + "", new BaseObserver<UserInfoBean>(context, true) {
            @Override
            public void onSuccess(UserInfoBean data) {
                BaseApplication.getInstance().saveUserInfo(data);
                // Closes both login screens so Back from MainActivity cannot return to them.
                ActivityManagerUtil.finishSingleActivityByClass(Login1Activity.class);
                ActivityManagerUtil.finishSingleActivityByClass(Login2Activity.class);
                startNewActicty(new Intent(context, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick updates the views of a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    //获取验证码60s倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining by integer division. For example, 7900 ms shows "7 s".
            mBinding.getcode.setText((millisUntilFinished / 1000) + " s");
        }

        @Override
        public void onFinish() {
            mBinding.getcode.setEnabled(true);
            mBinding.getcode.setText("重新获取");
            mBinding.getcode.setTextColor(Color.parseColor("#ffffff"));
            mBinding.getcode.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
        }
    };
}
