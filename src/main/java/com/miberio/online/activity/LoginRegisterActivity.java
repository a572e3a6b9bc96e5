/*
 * Registration screen: the user enters a phone number, asks for an SMS code, then submits the
 * code, a password, the repeated password and an optional invitation code. Taps on both buttons go
 * through onClick, which debounces them and validates the fields before calling sendCode or
 * register. Those two call the user API with a BaseObserver callback. A successful code request
 * locks the code button and starts a 60-second countdown that unlocks it again; onDestroy cancels
 * that countdown. The screen closes itself once the server reports a successful registration.
 */
package com.miberio.online.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityLoginRegisterBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {
    ActivityLoginRegisterBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityLoginRegisterBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Hides the title text and the right icon, and paints the status-bar spacer and the bar
        // white.
        mBinding.baseTitle.tvActionBar.setVisibility(View.GONE);
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.viewTitleStatusHeight.setBackgroundColor(Color.parseColor("#ffffff"));
        mBinding.baseTitle.actionBar.setBackgroundColor(Color.parseColor("#ffffff"));

        // Prefills the invitation code with the stored share user id when that id is non-empty;
        // whatever the field holds at submit time is what gets sent.
        if(!TextUtils.isEmpty(SPDataHandler.getShareUserid(context))){
            mBinding.invitationCode.setText(SPDataHandler.getShareUserid(context));
        }
    }

    @Override
    protected void initListerner() {
        mBinding.getcode.setOnClickListener(this::onClick);
        mBinding.register.setOnClickListener(this::onClick);
    }

    /**
     * Time of the last accepted tap, shared by both buttons, so a tap on either button within 1000
     * ms of an accepted tap on the other is also dropped; it starts at 0, so the first tap always
     * passes.
     */
    long downTime;

    @Override
    public void onClick(View v) {
        if (v.equals(mBinding.getcode)) {
            if (System.currentTimeMillis() - downTime <= 1000) {
                return;
            }
            // The timestamp is updated before validation, so a tap that fails validation still
            // blocks the next tap for a second.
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
        } else if (v.equals(mBinding.register)) {
            if (System.currentTimeMillis() - downTime <= 1000) {
                return;
            }
            downTime = System.currentTimeMillis();

            // Every field is trimmed, and the checks run in a fixed order: the first failure shows
            // a toast and returns, so only one message appears per tap. The invitation code is not
            // validated and may be empty.
            String phone = mBinding.phone.getText().toString().trim();
            String code = mBinding.code.getText().toString().trim();
            String pwd = mBinding.pwd.getText().toString().trim();
            String pwd1 = mBinding.pwd1.getText().toString().trim();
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
                ToastUtils.showBottomToast("验证码不能为空");
                return;
            }

            if (StringUtil.isEmpty(pwd)) {
                ToastUtils.showBottomToast("密码不能为空");
                return;
            }
            if (!RegexUtil.isPassword1(pwd)) {
                ToastUtils.showBottomToast("密码需要8-16位字母+数字组合");
                return;
            }

            // The comparison is made after trimming, so passwords that differ only in surrounding
            // spaces count as equal.
            if (!pwd.equals(pwd1)) {
                ToastUtils.showBottomToast("两次密码不一致，请重新输入");
                return;
            }
            register(phone, code, pwd, invitationCode);
        }
    }

    private void sendCode(String phone) {
        UserRequest.sendCode(context, phone, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showBottomToast(data);
                // The button is locked only after the server accepts the request; a failure leaves
                // it enabled for a retry, subject to the one-second debounce.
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

    private void register(String phone, String code, String pwd, String invitationCode) {
        UserRequest.verificationCodeRegistration(context, phone, code, pwd, invitationCode, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showBottomToast(data);
                // The screen closes only when the returned message equals this exact success text;
                // any other success payload is only shown as a toast.
                if (data.equals("注册成功")) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }

    /**
     * Counts down 60 s in 1 s steps; it is built with the activity but only started after a code
     * is sent, and by then mBinding is already set.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59400 ms left shows 59 s.
            mBinding.getcode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            // Undoes the locked look applied in sendCode's success callback.
            mBinding.getcode.setEnabled(true);
            mBinding.getcode.setText("重新获取");

            mBinding.getcode.setTextColor(Color.parseColor("#ffffff"));
            mBinding.getcode.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise update views of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }
}
