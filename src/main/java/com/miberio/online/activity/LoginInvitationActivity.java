/*
 * Lets a user who just logged in by phone bind an invitation code or skip the step. Login2Activity
 * has already saved the token and passes the user info as an intent extra. Both binding and
 * skipping save that same bean, finish Login2Activity and open MainActivity. Binding does so only
 * when the server returns the exact success text.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.databinding.ActivityLoginInvitationBinding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class LoginInvitationActivity extends BaseActivity implements View.OnClickListener {

    ActivityLoginInvitationBinding mBinding;
    long downTime;
    UserInfoBean mUserInfoBean;

    @Override
    protected View getView() {
        mBinding = ActivityLoginInvitationBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.llActionBar.setVisibility(View.GONE);
        // This bean was returned by the phone login request. It is saved as the current user
        // whether the user binds or skips.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");

        // Prefills the field with the stored share user id, if present.
        if (!TextUtils.isEmpty(SPDataHandler.getShareUserid(context))) {
            mBinding.invitationCode.setText(SPDataHandler.getShareUserid(context));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.binding.setOnClickListener(this);
        mBinding.going.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        if (v.equals(mBinding.binding)) {
            if (System.currentTimeMillis() - downTime <= 1000)
                return;
            downTime = System.currentTimeMillis();

            // Not trimmed. Only the empty check in StringUtil gates the request.
            String invitationCode = mBinding.invitationCode.getText().toString();

            if (StringUtil.isEmpty(invitationCode)) {
                ToastUtils.showMidToast("请输入邀请码");
                return;
            }
            binding(invitationCode);
        }

        // This is a separate if rather than else-if. A view can only match one of the two buttons,
        // so at most one branch runs.
        if (v.equals(mBinding.going)) {

            // Skipping saves the user info received from the previous screen unchanged.
            BaseApplication.getInstance().saveUserInfo(mUserInfoBean);
            ActivityManagerUtil.finishSingleActivityByClass(Login2Activity.class);
            startNewActicty(new Intent(context, MainActivity.class));
            finish();
        }
    }


    private void binding(String invitation_code) {

        // The user id is sent as a string, built by concatenation.
        UserRequest.bindInvitationCode(context, mUserInfoBean.getUserid() + "", invitation_code, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {

                // Success is decided by comparing the returned data against one exact text. Any
                // other text is treated as failure and toasted, and the user stays on this screen.
                if (data.equals("邀请码绑定成功")) {
                    BaseApplication.getInstance().saveUserInfo(mUserInfoBean);
                    ActivityManagerUtil.finishSingleActivityByClass(Login2Activity.class);
                    startNewActicty(new Intent(context, MainActivity.class));
                    finish();
                } else {
                    ToastUtils.showMidToast("" + data);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }
}
