/*
 * Shows one agreement text. The title extra goes on the action bar, and the type extra picks which
 * text UserRequest.getAgreement fetches to fill the text view; a failure only shows the error as a
 * toast.
 */
package com.miberio.online.activity;

import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityAgreementBinding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ToastUtils;

/**
 * 协议：extras title and type (3 用户协议, 4 隐私协议, 5 会员权益说明, 6 会员服务协议 ...), text from the server.
 */
public class AgreementActivity extends BaseActivity {
    ActivityAgreementBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText(getIntent().getStringExtra("title"));
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A missing type extra sends 0.
        UserRequest.getAgreement(context, getIntent().getIntExtra("type", 0), new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                mBinding.text.setText(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast(errorMsg);
            }
        });
    }

    @Override
    protected void initListerner() {

    }
}
