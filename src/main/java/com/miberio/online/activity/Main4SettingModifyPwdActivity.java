/*
 * Resets the password with a phone number and an SMS code. The code button checks the phone number
 * and calls sendCode; after a successful send, the button is disabled and a shared 60-second
 * CountDownTimer counts down. The register button checks every field, then calls updatePasswd,
 * which closes the screen on success. onDestroy cancels the timer.
 */
package com.miberio.online.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain4SettingModifyPwdBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class Main4SettingModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    ActivityMain4SettingModifyPwdBinding mBinding;

    /**
     * Counts 60 000 ms in 1 000 ms ticks; for example, 59 000 ms remaining shows as "59 s" because
     * the division is integer. The code button is enabled again only in onFinish.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 剩余秒数可以用 millisUntilFinished / 1000 来计算
            mBinding.getcode.setText(millisUntilFinished / 1000 +" s");
        }

        @Override
        public void onFinish() {
            // Reverses the disabled look that sendCode's success path applied, and relabels the
            // button for a new request.
            mBinding.getcode.setEnabled(true);
            mBinding.getcode.setText("重新获取");
            mBinding.getcode.setTextColor(Color.parseColor("#ffffff"));
            mBinding.getcode.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
        }
    };

    @Override
    protected View getView() {
        mBinding = ActivityMain4SettingModifyPwdBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("修改密码");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        // Both buttons share one onClick, which tells them apart by comparing the clicked view.
        mBinding.getcode.setOnClickListener(this::onClick);
        mBinding.register.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick or onFinish writes to the binding of a
        // destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(v.equals(mBinding.getcode)){
            // The phone number is trimmed; the empty check runs before the format check so each
            // gets its own message.
            String phone = mBinding.phone.getText().toString().trim();
            if(StringUtil.isEmpty(phone)){
                ToastUtils.showBottomToast("请先输入手机号");
            }else if(!RegexUtil.isPhoneNumber(phone)){
                ToastUtils.showBottomToast("手机号码格式不正确");
            }else{
                sendCode(phone);
            }
        }else if(v.equals(mBinding.register)){
            String phone = mBinding.phone.getText().toString().trim();
            String code = mBinding.code.getText().toString().trim();
            String pwd = mBinding.pwd.getText().toString().trim();
            String pwd1 = mBinding.pwd1.getText().toString().trim();
            // Checks run in a fixed order (phone present, phone format, code, password present,
            // password rule, match) and only the first failure is shown.
            if(StringUtil.isEmpty(phone)){
                ToastUtils.showBottomToast("请先输入手机号");
            }else if(!RegexUtil.isPhoneNumber(phone)){
                ToastUtils.showBottomToast("手机号码格式不正确");
            }else if(StringUtil.isEmpty(code)){
                ToastUtils.showBottomToast("验证码不能为空");
            }else if(StringUtil.isEmpty(pwd)){
                ToastUtils.showBottomToast("密码不能为空");
            }else if(!RegexUtil.isPassword1(pwd)){
                ToastUtils.showBottomToast("密码需要8-16位字母+数字组合");
            }else if(!pwd.equals(pwd1)){
                ToastUtils.showBottomToast("两次密码不一致，请重新输入");
            }else{
                updatePasswd(code,pwd,phone);
            }
        }
    }

    private void sendCode(String mobile){
        UserRequest.sendCode(context, mobile, new BaseObserver<String>(context,false) {
            @Override
            public void onSuccess(String data) {
                // The server's response text is shown as the toast.
                ToastUtils.showBottomToast(data);
                //获取验证码，验证码60s内不可再次获取
                mBinding.getcode.setEnabled(false);
                // The grey look set here stays until the timer's onFinish restores the white text
                // and the confirm background.
                mBinding.getcode.setTextColor(Color.parseColor("#121212"));
                mBinding.getcode.setBackgroundResource(R.drawable.bg_121212_radius5);
                // Started only after the server accepts the send, so a failed request leaves the
                // button usable for a retry.
                timer.start();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("操作异常："+errorMsg);
            }
        });
    }

    private void updatePasswd(String code,String passwd,String mobile){
        // The arguments go in as code, password, phone, not in the order onClick collects them.
        UserRequest.updatePasswd(context, code, passwd, mobile, new BaseObserver<String>(context,true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("修改成功！");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("操作异常："+errorMsg);
            }
        });
    }
}
