/*
 * Pays for an order whose amount and id arrive as intent extras. Three rows choose payment mode 0,
 * 1 or 2, and submit posts a PayVOBean through UserRequest.orderPayment. The transaction mode in
 * the response picks the next step: "0" hands its payload to WechatPayManager, "1" runs
 * AlipayManager, and "2" reports success at once. A broadcast with action "wxPayCallBackReceiver"
 * carries a status back to this activity. A status of 1 and an AlipayManager success both call
 * payResult, which queries the server with the outTradeNo saved from the payment response.
 */
package com.miberio.online.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.PayCallBackBean;
import com.miberio.online.beans.body.PayVOBean;
import com.miberio.online.databinding.ActivityMain2OrderPayBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;
import com.miberio.online.zhifubaoAlipay.AlipayManager;

//订单支付
public class Main2OrderPayActivity extends BaseActivity implements View.OnClickListener {
    ActivityMain2OrderPayBinding mBinding;
    long orderID;
    String money;

    /**
     * Registered in initView and unregistered in onDestroy, so broadcasts are received only while
     * this activity exists.
     */
    private WxPayCallBackReceiver mWxPayCallBackReceiver;

    /**
     * Selected payment mode, 0 to 2 for rows pay1 to pay3; it starts at 0 until a row is tapped.
     */
    int type = 0;
    /**
     * Set in orderPayment's onSuccess and read later by payResult.
     */
    String outTradeNo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView registered the receiver.
        if (mWxPayCallBackReceiver != null) {
            unregisterReceiver(mWxPayCallBackReceiver);
        }
    }

    @Override
    protected View getView() {
        mBinding = ActivityMain2OrderPayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("订单支付");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        money = getIntent().getStringExtra("money");
        orderID = getIntent().getLongExtra("orderID", 0);

        // money + "" shows "null" when the "money" extra is missing.
        mBinding.payMoney.setText(money + "");

        IntentFilter filter = new IntentFilter();
        filter.addAction("wxPayCallBackReceiver");
        mWxPayCallBackReceiver = new WxPayCallBackReceiver();
        registerReceiver(mWxPayCallBackReceiver, filter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.pay1.setOnClickListener(this::onClick);
        mBinding.pay2.setOnClickListener(this::onClick);
        mBinding.pay3.setOnClickListener(this::onClick);
        mBinding.commit.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Each payment row sets type and shows the selected icon only on its own row.
        if (v.equals(mBinding.pay1)) {
            type = 0;
            mBinding.pay1Check.setImageResource(R.drawable.all_select_true);
            mBinding.pay2Check.setImageResource(R.drawable.all_select_false);
            mBinding.pay3Check.setImageResource(R.drawable.all_select_false);
        } else if (v.equals(mBinding.pay2)) {
            type = 1;
            mBinding.pay1Check.setImageResource(R.drawable.all_select_false);
            mBinding.pay2Check.setImageResource(R.drawable.all_select_true);
            mBinding.pay3Check.setImageResource(R.drawable.all_select_false);
        } else if (v.equals(mBinding.pay3)) {
            type = 2;
            mBinding.pay1Check.setImageResource(R.drawable.all_select_false);
            mBinding.pay2Check.setImageResource(R.drawable.all_select_false);
            mBinding.pay3Check.setImageResource(R.drawable.all_select_true);
        } else if (v.equals(mBinding.commit)) {
            orderPayment();
        }
    }

    //订单支付 PayVO
    private void orderPayment() {
        PayVOBean payVOBean = new PayVOBean();
        payVOBean.setId(orderID);
        payVOBean.setSubjectId(userInfo.getUserid());
        // Every order payment is sent with transaction type "2".
        payVOBean.setTransactionType("2");
        payVOBean.setTransactionMode(type + "");
        // money must be a numeric string, e.g. "12.50" gives 12.5; Double.valueOf throws on null
        // or non-numeric text.
        payVOBean.setAmount(Double.valueOf(money));

        UserRequest.orderPayment(context, payVOBean, new BaseObserver<PayCallBackBean>(context, true) {
            @Override
            public void onSuccess(PayCallBackBean data) {
                outTradeNo = data.getOutTradeNo();
                // The branch follows the mode returned by the server, not the local type.
                if (data.getTransactionMode().equals("0")) {
                    // Checks whether that package is installed before calling WechatPayManager;
                    // otherwise it only asks the user to install the app.
                    if (AppInfoUtils.isInstall(context, "com.tencent.mm")) {
                        WechatPayManager.doWxPay(context, data.getWeChatPay());
                    } else {
                        ToastUtils.showBottomToast("请安装微信客户端");
                    }
                } else if (data.getTransactionMode().equals("1")) {
                    new AlipayManager(context).pay(data.getBody(), new AlipayManager.PayListerner() {
                        @Override
                        public void isSuccess(boolean success) {
                            Log.d("das", "支付宝充值：" + success);
                            // A false result is only logged; no verification query is made.
                            if (success) {
                                payResult();
                            }
                        }
                    });
                } else if (data.getTransactionMode().equals("2")) {
                    ToastUtils.showMidToast("支付成功！");
                }
            }

            @Override
            public void onFailure(Throwable throwable, String e) {
                ToastUtils.showMidToast("支付失败：" + e);
            }
        });
    }

    //支付校验
    private void payResult() {
        // Sends the saved outTradeNo together with the currently selected mode as a string.
        UserRequest.queryOrderByOutTradeNo(context, outTradeNo, type + "", new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // The server's reply text is shown to the user as is.
                ToastUtils.showMidToast(data);
            }

            @Override
            public void onFailure(Throwable throwable, String e) {
                ToastUtils.showMidToast("支付异常：" + e);
            }
        });
    }

    //微信支付结果广播接收
    class WxPayCallBackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wxPayCallBackReceiver")) {
                // A missing extra gives 0, which matches no branch, so nothing is shown.
                int status = intent.getIntExtra("status", 0);
                Log.d("dsad", "微信支付：" + status);
                if (status == 1) {
                    payResult();
                } else if (status == 2) {
                    ToastUtils.showBottomToast("取消支付");
                } else if (status == 3) {
                    ToastUtils.showBottomToast("付款失败");
                }
            }
        }
    }
}
