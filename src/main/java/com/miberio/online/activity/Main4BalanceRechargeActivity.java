/*
 * Lets a user top up an account balance by picking one of five preset amounts or typing a custom
 * one, choosing WeChat or Alipay, and submitting. Clicks go through onClick, which updates the
 * shared money and type fields; focusing the custom-amount box sets money to 0, which tells the
 * submit branch to read the typed text instead. Submitting sends a PayVOBean through
 * UserRequest.rechargeAmount, keeps the returned trade number in outTradeNo, and starts the WeChat
 * or Alipay payment named in the reply. A reported success, from the Alipay callback or from a
 * broadcast with action wxPayCallBackReceiver, calls payResult, which asks the server about that
 * trade number. The receiver is registered in initView and unregistered in onDestroy.
 */
package com.miberio.online.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.PayCallBackBean;
import com.miberio.online.beans.body.PayVOBean;
import com.miberio.online.databinding.ActivityMain4BalanceRechargeBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;
import com.miberio.online.zhifubaoAlipay.AlipayManager;

public class Main4BalanceRechargeActivity extends BaseActivity implements View.OnClickListener {
    ActivityMain4BalanceRechargeBinding mBinding;
    /**
     * Trade number from the last successful recharge request; payResult reads it later, so it must
     * be set before either payment callback fires.
     */
    String outTradeNo;
    /** 充值类型:0微信，1支付宝 */
    int type = 0;
    /** 充值金额 */
    double money = 20;

    @Override
    protected View getView() {
        // Keeps the binding in a field because every other method reaches views through it.
        mBinding = ActivityMain4BalanceRechargeBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("充值");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        //注册微信支付广播
        IntentFilter filter = new IntentFilter();
        // This action string must match the action of the broadcast sent after a WeChat payment,
        // or the receiver below never fires.
        filter.addAction("wxPayCallBackReceiver");
        mWxPayCallBackReceiver = new WxPayCallBackReceiver();
        // Registered here and released in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(mWxPayCallBackReceiver, filter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
        // Six preset tiles get this listener, but onClick has branches only for the first five.
        mBinding.commit.setOnClickListener(this :: onClick);
        mBinding.typeWx.setOnClickListener(this :: onClick);
        mBinding.typeZhifubao.setOnClickListener(this :: onClick);
        mBinding.moneyParent1.setOnClickListener(this :: onClick);
        mBinding.moneyParent2.setOnClickListener(this :: onClick);
        mBinding.moneyParent3.setOnClickListener(this :: onClick);
        mBinding.moneyParent4.setOnClickListener(this :: onClick);
        mBinding.moneyParent5.setOnClickListener(this :: onClick);
        mBinding.moneyParent6.setOnClickListener(this :: onClick);
        // Focus on the custom box switches selection to it; losing focus wipes the typed text.
        mBinding.myMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus highlights moneyParent6 with recharge11 and dims the five presets.
                if (hasFocus){
                    mBinding.moneyParent1.setBackgroundResource(R.drawable.recharge12);
                    mBinding.moneyParent2.setBackgroundResource(R.drawable.recharge12);
                    mBinding.moneyParent3.setBackgroundResource(R.drawable.recharge12);
                    mBinding.moneyParent4.setBackgroundResource(R.drawable.recharge12);
                    mBinding.moneyParent5.setBackgroundResource(R.drawable.recharge12);
                    mBinding.moneyParent6.setBackgroundResource(R.drawable.recharge11);
                    // Zero is the flag the submit branch checks to read the typed text instead of
                    // a preset.
                    money = 0.0;
                }else {
                    // Focus is lost when changeBackground clears it after picking a preset, which
                    // has already set money, so clearing the text leaves no stale custom value.
                    mBinding.myMoney.setText(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Branches are tried in order; a view matching none of them, such as moneyParent6, does
        // nothing.
        if (v.equals(mBinding.moneyParent1)){
            changeBackground(1);
        }else if (v.equals(mBinding.moneyParent2)){
            changeBackground(2);
        }else if (v.equals(mBinding.moneyParent3)){
            changeBackground(3);
        }else if (v.equals(mBinding.moneyParent4)){
            changeBackground(4);
        }else if (v.equals(mBinding.moneyParent5)){
            changeBackground(5);
        }else if (v.equals(mBinding.typeWx)){
            // type becomes the transactionMode sent to the server and is also passed to payResult,
            // so it must stay set until the payment completes.
            type = 0;
            mBinding.typeWxCheck.setImageResource(R.drawable.all_select_true);
            mBinding.typeZhifubaoCheck.setImageResource(R.drawable.all_select_false);
        }else if (v.equals(mBinding.typeZhifubao)){
            type = 1;
            mBinding.typeWxCheck.setImageResource(R.drawable.all_select_false);
            mBinding.typeZhifubaoCheck.setImageResource(R.drawable.all_select_true);
        }else if (v.equals(mBinding.commit)){
            String price;
            // Taken only after the custom box has had focus; e.g. typing "35" with money 0 sends
            // 35, while a preset tap resets money to its value.
            if (money == 0){
                String s = mBinding.myMoney.getText().toString();
                if (StringUtil.isEmpty(s)){
                    ToastUtils.showMidToast("请选择充值金额");
                    return;
                }
                // Text that is not a number asks for an amount again; amounts below 1, e.g. "0.5",
                // are rejected here.
                double inputMoney;
                try {
                    inputMoney = Double.valueOf(s);
                } catch (NumberFormatException e) {
                    ToastUtils.showMidToast("请选择充值金额");
                    return;
                }
                if (inputMoney < 1){
                    ToastUtils.showBottomToast("充值金额不得小于1元");
                    return;
                }
                // The text is parsed a second time here, so the amount sent is whatever
                // priceFormat2 returns for the parsed number.
                price = StringUtil.priceFormat2(Double.valueOf(s));
            }else {
                // A preset double becomes text such as "20.0", which Double.valueOf below turns
                // back into 20.0.
                price = money + "";
            }
            PayVOBean payVo = new PayVOBean();
            // Recharges the balance of the logged-in user taken from userInfo.
            payVo.setSubjectId(userInfo.getUserid());
            // "0" for WeChat or "1" for Alipay, from the type field.
            payVo.setTransactionMode(type + "");
            payVo.setTransactionType("0");
            // price is always a numeric string here, because both branches above produce one from
            // a double.
            payVo.setAmount(Double.valueOf(price));
            rechargeAmount(payVo);
        }
    }

    /** 充值 */
    private void rechargeAmount(PayVOBean payVO){
        // The observer is created with true as its second argument for every request; errors reach
        // onFailure and are shown as a toast.
        UserRequest.rechargeAmount(context, payVO, new BaseObserver<PayCallBackBean>(context,true) {
            @Override
            public void onSuccess(PayCallBackBean data) {
                // Stored before any payment starts so payResult can query this order once a
                // callback reports success.
                outTradeNo = data.getOutTradeNo();
                // The branch follows the mode in the server reply, not the local type field; any
                // value other than "0" takes the Alipay path.
                if (data.getTransactionMode().equals("0")){
                    // Checks whether the com.tencent.mm package is installed before handing the
                    // server's WeChat parameters to WechatPayManager.
                    if (AppInfoUtils.isInstall(context, "com.tencent.mm")){
                        WechatPayManager.doWxPay(context,data.getWeChatPay());
                    }else {
                        ToastUtils.showBottomToast("请安装微信客户端");
                    }
                }else {
                    AlipayManager alipayManager = new AlipayManager(context);
                    // data.getBody() is passed straight to AlipayManager.pay as the order to pay.
                    alipayManager.pay(data.getBody(), new AlipayManager.PayListerner() {
                        @Override
                        public void isSuccess(boolean sucess) {
                            Log.d("das","支付宝充值：" + sucess);
                            // Only success triggers the server query; a failed or cancelled Alipay
                            // payment logs the result and shows nothing.
                            if (sucess){
                                payResult();
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    /** 支付结果 */
    private void payResult(){
        // Uses the stored outTradeNo and the current type; the server's reply string is shown to
        // the user unchanged.
        UserRequest.queryOrderByOutTradeNo(context,outTradeNo,type + "", new BaseObserver<String>(context,true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast(data);
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("支付异常：" + errorMsg);
            }
        });
    }

    /** 改变背景 */
    private void changeBackground(int i){
        // Index 1 to 5 maps to 20, 50, 100, 500 and 1000; the chosen tile gets recharge11 and the
        // rest recharge12, and any other index changes nothing.
        switch (i){
            case 1:
                money = 20;
                mBinding.moneyParent1.setBackgroundResource(R.drawable.recharge11);
                mBinding.moneyParent2.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent3.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent4.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent5.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent6.setBackgroundResource(R.drawable.recharge12);
                break;
            case 2:
                money = 50;
                mBinding.moneyParent1.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent2.setBackgroundResource(R.drawable.recharge11);
                mBinding.moneyParent3.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent4.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent5.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent6.setBackgroundResource(R.drawable.recharge12);
                break;
            case 3:
                money = 100;
                mBinding.moneyParent1.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent2.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent3.setBackgroundResource(R.drawable.recharge11);
                mBinding.moneyParent4.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent5.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent6.setBackgroundResource(R.drawable.recharge12);
                break;
            case 4:
                money = 500;
                mBinding.moneyParent1.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent2.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent3.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent4.setBackgroundResource(R.drawable.recharge11);
                mBinding.moneyParent5.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent6.setBackgroundResource(R.drawable.recharge12);
                break;
            case 5:
                money = 1000;
                mBinding.moneyParent1.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent2.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent3.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent4.setBackgroundResource(R.drawable.recharge12);
                mBinding.moneyParent5.setBackgroundResource(R.drawable.recharge11);
                mBinding.moneyParent6.setBackgroundResource(R.drawable.recharge12);
                break;
        }
        // Clearing focus fires the focus listener's else branch, which empties the custom-amount
        // text.
        mBinding.myMoney.clearFocus();//不获取焦点
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of view, so it doesn't stay open after a
        // preset is tapped.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 微信支付回调
     */
    private WxPayCallBackReceiver mWxPayCallBackReceiver;
    class WxPayCallBackReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again even though the filter only admits this one.
            if (intent.getAction().equals("wxPayCallBackReceiver")){
                // Status defaults to 0 when the extra is absent, and 0 matches none of the
                // branches, so nothing happens.
                int status = intent.getIntExtra("status",0);
                Log.d("dsad","微信支付：" + status);
                //支付成功
                if (status == 1){
                    // Status 1 is success, and only then is the server asked about outTradeNo.
                    payResult();
                }else if (status == 2){
                    //取消支付
                    ToastUtils.showBottomToast("取消支付");
                }else if (status == 3){
                    //支付失败
                    ToastUtils.showBottomToast("付款失败");
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering if initView never created the receiver.
        if (mWxPayCallBackReceiver != null) {
            unregisterReceiver(mWxPayCallBackReceiver);
        }
    }
}
