/*
 * Collects a real name, an ID card number and an Alipay account, validates them in order, and
 * posts them to bind Alipay. On success it finishes, which returns the user to the previous
 * screen.
 */
package com.miberio.online.activity;

import android.text.TextUtils;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.body.BandAliPayInfoBean;
import com.miberio.online.databinding.ActivityMain4BinddingBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.RegexUtil;
import com.miberio.online.utils.ToastUtils;

public class Main4BinddingActivity extends BaseActivity implements View.OnClickListener {
    ActivityMain4BinddingBinding binding;

    @Override
    protected View getView() {
        binding = ActivityMain4BinddingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.baseTitle.tvActionBar.setText("绑定支付宝");
        binding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListerner() {
        binding.commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.commit)) {
            String name = binding.etRealName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showBottomToast("请输入真实姓名");
                return;
            }
            String num = binding.etIdNUmber.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showBottomToast("请输入身份证号");
                return;
            }
            // Only the length is checked here: 15 or 18 characters after trimming, so a
            // 16-character entry is rejected.
            if (num.length() != 15 && num.length() != 18) {
                ToastUtils.showBottomToast("身份证号填写错误");
                return;
            }

            String alipay = binding.etAlipayCode.getText().toString().trim();
            if (TextUtils.isEmpty(alipay)) {
                ToastUtils.showBottomToast("请输入支付宝账号");
                return;
            }
            // The account is accepted if it matches either the phone-number pattern or the email
            // pattern of RegexUtil.
            if (!RegexUtil.isPhoneNumber(alipay) && !RegexUtil.isEmail(alipay)) {
                ToastUtils.showBottomToast("支付宝账号格式不正确");
                return;
            }

            // Field mapping: the Alipay account goes to aliPayLoginId, the real name to alipayName
            // and the ID number to userIdCard.
            BandAliPayInfoBean bean = new BandAliPayInfoBean();
            bean.setAliPayLoginId(alipay);
            bean.setAlipayName(name);
            bean.setUserIdCard(num);
            bandAliPay(bean);
        }
    }

    private void bandAliPay(BandAliPayInfoBean bandAliPayInfo) {
        UserRequest.bandAliPay(context, bandAliPayInfo, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("绑定成功");
                // Closing on success returns to the previous screen. A failure keeps the form
                // filled so the user can retry.
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("绑定失败：" + errorMsg);
            }
        });
    }
}
