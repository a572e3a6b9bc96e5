/*
 * Drives the withdrawal screen. onResume fetches the balance, commission rate and binding flags
 * into mWithdrawInfoBean, and showData repaints the payout panel for the channel held in type (0
 * WeChat, 1 Alipay). As the user types, a text watcher previews the fee and the net amount from
 * the commission. The commit button validates the amount and then sends a withdraw request. WeChat
 * binding goes through a login whose result arrives as a broadcast; this activity registers for it
 * in initView and unregisters in onDestroy, and the received code is sent to the server before the
 * info is reloaded. Alipay binding opens Main4BinddingActivity, and returning from it triggers a
 * reload through onResume.
 */
package com.miberio.online.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.WithdrawInfoBean;
import com.miberio.online.beans.body.PayVOBean;
import com.miberio.online.databinding.ActivityMain4BalanceWithdrawalBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;

public class Main4BalanceWithdrawalActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Main4BalanceWithdrawalA";
    /**
     * Selected payout channel: 0 means WeChat and 1 means Alipay. withdraw sends its decimal
     * string as the transaction mode.
     */
    int type = 0;
    ActivityMain4BalanceWithdrawalBinding mBinding;
    /**
     * Last server snapshot from withdrawInfo, null until the first request succeeds. The text
     * watcher, showData and the commit handler each check for null before reading the commission,
     * balance or binding flags.
     */
    WithdrawInfoBean mWithdrawInfoBean;
    /**
     * Listens for the WeChat login result and is kept so onDestroy can unregister it.
     */
    private Main4BalanceWithdrawalActivity.WxLoginCallBackReceiver wxLoginCallBackReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded because the receiver is only created in initView.
        if (wxLoginCallBackReceiver != null) {
            unregisterReceiver(wxLoginCallBackReceiver);
        }
    }

    @Override
    protected View getView() {
        mBinding = ActivityMain4BalanceWithdrawalBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("提现");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        // This action string must equal the one checked in WxLoginCallBackReceiver.onReceive and
        // the one used by the sender of the login result. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxLoginCallBackReceiver");
        wxLoginCallBackReceiver = new Main4BalanceWithdrawalActivity.WxLoginCallBackReceiver();
        registerReceiver(wxLoginCallBackReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on creation, so the balance and binding state are
        // fresh after returning from the Alipay binding screen or the WeChat app.
        withdrawInfo();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.typeWx.setOnClickListener(this::onClick);
        mBinding.typeZhifubao.setOnClickListener(this::onClick);
        mBinding.bindBtn.setOnClickListener(this::onClick);
        mBinding.commit.setOnClickListener(this::onClick);

        mBinding.inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs both a non-empty input and loaded info, because the fee rate comes from
                // the server; otherwise both previews reset to 0.00.
                if (!StringUtil.isEmpty(s.toString()) && mWithdrawInfoBean != null) {
                    double input;
                    try {
                        // A partial entry such as "." fails to parse and is treated as 0, so the
                        // preview shows zero instead of throwing.
                        input = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        input = 0;
                    }
                    // The commission is a percentage string. With a commission of "2" and an input
                    // of 500, service = 2 / 100 * 500 = 10, so payMoney shows 490 and payMoney1
                    // shows 10 after priceFormat2 formatting.
                    double service = Double.valueOf(mWithdrawInfoBean.getWithdrawalCommission()) / 100 * input;
                    mBinding.payMoney.setText(StringUtil.priceFormat2(input - service));
                    mBinding.payMoney1.setText(StringUtil.priceFormat2(service));
                } else {
                    mBinding.payMoney.setText("0.00");
                    mBinding.payMoney1.setText("0.00");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The channel tabs only change type and repaint; the bind button and commit act on
        // whichever channel is currently selected.
        if (v.equals(mBinding.typeWx)) {
            type = 0;
            showData();
        } else if (v.equals(mBinding.typeZhifubao)) {
            type = 1;
            showData();
        } else if (v.equals(mBinding.bindBtn)) {// 绑定账号

            if (type == 0) {
                // WeChat binding needs the WeChat client installed, and the login result comes
                // back through WxLoginCallBackReceiver rather than as a return value.
                if (AppInfoUtils.isInstall(context, "com.tencent.mm")) {
                    WechatPayManager.doWxLogin(context);
                } else {
                    ToastUtils.showBottomToast("请安装微信客户端");
                }
            } else {
                startNewActicty(new Intent(context, Main4BinddingActivity.class));
            }
        } else if (v.equals(mBinding.commit)) {// 提现
            // Checks run in a fixed order and stop at the first failure, so only one toast shows:
            // info loaded, non-empty, parseable, within balance, at least 100, multiple of 100, at
            // most 2000. With a balance of 1500, an entry of 250 passes the balance and minimum
            // checks but fails because 250 % 100 = 50. An entry of 2500 is rejected as
            // insufficient balance before the 2000 cap is reached.
            if (mWithdrawInfoBean == null) {
                ToastUtils.showMidToast("数据异常");
                return;
            }
            if (StringUtil.isEmpty(mBinding.inputMoney.getText().toString())) {
                ToastUtils.showMidToast("请输入提现金额");
                return;
            }
            double input;
            try {
                input = Double.valueOf(mBinding.inputMoney.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.showMidToast("请输入提现金额");
                return;
            }
            if (input > mWithdrawInfoBean.getBalance()) {
                ToastUtils.showMidToast("余额不足");
                return;
            }
            if (input < 100) {
                ToastUtils.showMidToast("提现金额不得小于100");
                return;
            }
            // On a double, % keeps the fraction, so 100.5 % 100 = 0.5 and decimal amounts are
            // rejected here too.
            if ((input % 100) != 0) {
                ToastUtils.showMidToast("提现金额需为100的整数倍");
                return;
            }
            if (input > 2000) {
                ToastUtils.showMidToast("提现金额不得大于2000");
                return;
            }
            // A binding flag of "0" means not bound. Instead of withdrawing, a dialog offers the
            // same binding flow as the bind button, and the user has to press commit again after
            // binding.
            if (type == 0) {// 微信
                if (mWithdrawInfoBean.getIsBindWechat().equals("0")) {
                    BaseTipDialog dialog = new BaseTipDialog(context);
                    dialog.showDialog1("您还未绑定微信,请先去绑定", "取消", "去绑定", new BaseTipDialog.OnClickListener() {
                        @Override
                        public void confirm() {
                            if (AppInfoUtils.isInstall(context, "com.tencent.mm")) {
                                WechatPayManager.doWxLogin(context);
                            } else {
                                ToastUtils.showBottomToast("请安装微信客户端");
                            }
                        }

                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }
                    });
                } else {
                    withdraw();
                }
            } else if (type == 1) {// 支付宝
                if (mWithdrawInfoBean.getIsBindAlipay().equals("0")) {
                    BaseTipDialog dialog = new BaseTipDialog(context);
                    dialog.showDialog1("您还未绑定支付宝,请先去绑定", "取消", "去绑定", new BaseTipDialog.OnClickListener() {
                        @Override
                        public void confirm() {
                            startNewActicty(new Intent(context, Main4BinddingActivity.class));
                        }

                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }
                    });
                } else {
                    withdraw();
                }
            }
        }
    }

    //余额
    private void withdrawInfo() {
        // On success the snapshot replaces mWithdrawInfoBean before showData runs, because
        // showData reads the binding flags from it. A failure leaves any earlier snapshot in place
        // and only shows the error message.
        UserRequest.withdrawInfo(context, new BaseObserver<WithdrawInfoBean>(context, true) {
            @Override
            public void onSuccess(WithdrawInfoBean data) {
                mWithdrawInfoBean = data;
                mBinding.allMoney.setText(StringUtil.priceFormat2(mWithdrawInfoBean.getBalance()));
                mBinding.tv1.setText("1、提现金额只能为100元的整数倍，单笔提现手续费"
                        + mWithdrawInfoBean.getWithdrawalCommission() + "%");
                showData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    /**
     * Repaints the channel panel from type and the snapshot. The selected tab gets the bg_00d9c9
     * background and the other tab gets bg_dedede. An unbound account shows the bind button and
     * hint, and a bound one shows its account name. The real-name row appears only for a bound
     * Alipay account. Before the snapshot loads, only the tabs and the label change.
     */
    private void showData() {
        if (type == 0) {

            mBinding.typeWx.setBackgroundResource(R.drawable.bg_00d9c9_radius0);
            mBinding.typeZhifubao.setBackgroundResource(R.drawable.bg_dedede_radius0);
            mBinding.accountNumber.setText("微信账号：");
            mBinding.realName.setVisibility(View.GONE);
            if (mWithdrawInfoBean != null) {
                if (mWithdrawInfoBean.getIsBindWechat().equals("0")) {
                    mBinding.accountNumber1.setVisibility(View.GONE);
                    mBinding.bindBtn.setVisibility(View.VISIBLE);
                    mBinding.bindInfo.setVisibility(View.VISIBLE);
                    mBinding.bindInfo.setText("还未绑定微信账号");
                } else {
                    mBinding.bindBtn.setVisibility(View.GONE);
                    mBinding.bindInfo.setVisibility(View.GONE);
                    mBinding.accountNumber1.setVisibility(View.VISIBLE);
                    mBinding.accountNumber1.setText(mWithdrawInfoBean.getWeChatNickName());
                }
            }
        } else if (type == 1) {
            mBinding.typeWx.setBackgroundResource(R.drawable.bg_dedede_radius0);
            mBinding.typeZhifubao.setBackgroundResource(R.drawable.bg_00d9c9_radius0);
            mBinding.accountNumber.setText("支付宝账号：");
            if (mWithdrawInfoBean != null) {
                if (mWithdrawInfoBean.getIsBindAlipay().equals("0")) {
                    mBinding.accountNumber1.setVisibility(View.GONE);
                    mBinding.bindBtn.setVisibility(View.VISIBLE);
                    mBinding.bindInfo.setVisibility(View.VISIBLE);
                    mBinding.bindInfo.setText("还未绑定支付宝账号");
                    mBinding.realName.setVisibility(View.GONE);
                } else {
                    mBinding.bindBtn.setVisibility(View.GONE);
                    mBinding.realName.setVisibility(View.VISIBLE);
                    mBinding.bindInfo.setVisibility(View.GONE);
                    mBinding.accountNumber1.setVisibility(View.VISIBLE);
                    mBinding.accountNumber1.setText(mWithdrawInfoBean.getAliLoginName());
                    mBinding.realName.setText("真实姓名：" + mWithdrawInfoBean.getRealName());
                }
            }
        }
    }

    /**
     * Reads the amount again from the input field. It is only called synchronously from commit
     * after the checks have parsed that same text, so the value sent matches the one validated.
     */
    private void withdraw() {
        PayVOBean payVO = new PayVOBean();
        payVO.setAmount(Double.valueOf(mBinding.inputMoney.getText().toString()));
        // Sends the channel as its decimal string, "0" or "1".
        payVO.setTransactionMode("" + type);
        payVO.setSubjectId(userInfo.getUserid());
        UserRequest.withdraw(context, payVO, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("操作成功：" + data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    /**
     * Sends the WeChat login code with the user id to bind the account, then reloads withdrawInfo
     * so the panel switches from the bind prompt to the bound nickname.
     */
    private void bandWeChat(String bandCode) {
        UserRequest.bandWeChat(context, bandCode, "" + userInfo.getUserid(), new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("绑定成功");
                withdrawInfo();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    /**
     * A non-static inner receiver, so onReceive can call bandWeChat on this activity.
     */
    class WxLoginCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing status extra defaults to 0, so only an intent that explicitly carries
            // status 1 triggers binding; any other status is ignored without a message.
            int status = intent.getIntExtra("status", 0);
            if (action.equals("wxLoginCallBackReceiver") && (status == 1)) {
                String bandCode = intent.getStringExtra("code");
                bandWeChat(bandCode);
            }
        }
    }
}
