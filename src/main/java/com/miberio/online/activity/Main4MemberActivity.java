/*
 * Shows the user's membership status and up to four buyable levels, and starts payment for the
 * chosen one. openMembershipInfo() fills the level list, the tile labels and the commit button
 * from the server. onClick() sets the shared fields level and type, and changeMember() highlights
 * a tile and copies its price into endMoney. orderPayment() reads level, type and that price text
 * to create an order, stores outTradeNo, then branches on the transaction mode the server returns.
 * payResult() queries that outTradeNo; it is triggered by the WeChat broadcast receiver registered
 * in initView() or by the Alipay listener.
 */
package com.miberio.online.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.MemberBean;
import com.miberio.online.beans.PayCallBackBean;
import com.miberio.online.beans.body.PayVOBean;
import com.miberio.online.databinding.ActivityMain4MemberBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.AppInfoUtils;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.wxapi.WechatPayManager;
import com.miberio.online.zhifubaoAlipay.AlipayManager;

import java.util.List;

public class Main4MemberActivity extends BaseActivity implements View.OnClickListener {

    ActivityMain4MemberBinding mBinding;

    /**支付方式：0、1、2 对应 pay1、pay2、pay3*/
    int type = 0;
    /**所选会员档位，从1开始*/
    int level = 1;

    String agreementContent = "";

    /**
     * Levels from the last successful openMembershipInfo() response, null until then. The 1-based
     * tile number n maps to index n-1, and a tile past the list size gets no label or price.
     */
    List<MemberBean.MembershipLevelsBean> membershipLevelsBeans;

    /**
     * Order number kept from the last successful orderPayment(); payResult() sends it with type to
     * look the order up.
     */
    String outTradeNo;

    /**
     * Created and registered in initView(); onDestroy() unregisters it only when it is non-null.
     */
    private WxPayCallBackReceiver mWxPayCallBackReceiver;


    /**
     * Handles the "wxPayCallBackReceiver" broadcast by its int extra "status": 1 queries the order
     * through payResult(), and 2 and 3 show cancel and failure toasts. Any other value does
     * nothing, including the default 0 used when the extra is absent.
     */
    class WxPayCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wxPayCallBackReceiver")) {
                int status = intent.getIntExtra("status",0);
                Log.d("dsad","微信支付："+status);
                if(status==1){
                    payResult();
                }else if(status==2){
                    ToastUtils.showBottomToast("取消支付");
                }else if(status==3){
                    ToastUtils.showBottomToast("付款失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWxPayCallBackReceiver != null) {
            unregisterReceiver(mWxPayCallBackReceiver);
        }
    }


    @Override
    protected View getView() {
        // Inflates the binding that every other method in this class reads through mBinding.
        mBinding = ActivityMain4MemberBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("会员详情");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        // The filter matches on the action string only, so any broadcast with that action reaches
        // the receiver until onDestroy() unregisters it.
        IntentFilter intent = new IntentFilter();
        intent.addAction("wxPayCallBackReceiver");
        mWxPayCallBackReceiver = new WxPayCallBackReceiver();
        registerReceiver(mWxPayCallBackReceiver, intent);
    }

    @Override
    protected void initData() {
        // The success callback ends with changeMember(level), so the first load also applies the
        // default level 1 highlight and price.
        openMembershipInfo();
    }

    @Override
    protected void initListerner() {
        mBinding.member1.setOnClickListener(this::onClick);
        mBinding.member2.setOnClickListener(this::onClick);
        mBinding.member3.setOnClickListener(this::onClick);
        mBinding.member4.setOnClickListener(this::onClick);
        mBinding.premission.setOnClickListener(this::onClick);
        mBinding.pay1.setOnClickListener(this::onClick);
        mBinding.pay2.setOnClickListener(this::onClick);
        mBinding.pay3.setOnClickListener(this::onClick);
        mBinding.agreement.setOnClickListener(this::onClick);
        mBinding.commit.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Each tile stores its 1-based level before restyling, because orderPayment() reads level
        // rather than the highlighted tile.
        if (v.equals(mBinding.member1)) {
            level = 1;
            changeMember(1);
        } else if (v.equals(mBinding.member2)) {
            level = 2;
            changeMember(2);
        } else if (v.equals(mBinding.member3)) {
            level = 3;
            changeMember(3);
        } else if (v.equals(mBinding.member4)) {
            level = 4;
            changeMember(4);
        } else if (v.equals(mBinding.premission)) {
            startNewActicty(new Intent(context, AgreementActivity.class).putExtra("title", "会员权益说明").putExtra("type", 5));
        } else if (v.equals(mBinding.agreement)) {
            startNewActicty(new Intent(context, AgreementActivity.class).putExtra("title", "会员服务协议").putExtra("type", 6));
        } else if (v.equals(mBinding.pay1)) {
            // type later goes out as the transaction mode text, so pay1, pay2 and pay3 send "0",
            // "1" and "2". Each branch sets all three check images, so exactly one shows as
            // selected.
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
            // The label set in openMembershipInfo() doubles as the state flag: while the user is a
            // member the button reads this text and tapping it starts no order.
            if(mBinding.commit.getText().toString().equals("到期后才能续费")){
                return;
            }
            orderPayment();
        }
    }

    /**
     * 订单支付
     */
    private void orderPayment() {
        // Until membershipLevelsBeans is loaded (null before the first response) this only shows a
        // toast. Level 2 reads index 1. The amount is parsed from the price text that
        // changeMember() put in endMoney, so "30.0" becomes 30.0, and text that is not a number throws NumberFormatException.
        if (membershipLevelsBeans == null || level > membershipLevelsBeans.size()) {
            ToastUtils.showMidToast("数据加载异常");
            return;
        }
        // Transaction type is the fixed string "4". The mode is type as text, and the amount is
        // the price shown for the selected level.
        PayVOBean bean = new PayVOBean();
        bean.setId(membershipLevelsBeans.get(level-1).getMembershipLevelId());
        bean.setSubjectId(userInfo.getUserid());
        bean.setTransactionType("4");
        bean.setTransactionMode(type+"");
        bean.setAmount(Double.valueOf(mBinding.endMoney.getText().toString()));

        Log.d("das","开通会员："+bean.toString());
        UserRequest.orderPayment(context, bean, new BaseObserver<PayCallBackBean>(context, true) {
            @Override
            public void onSuccess(PayCallBackBean data) {
                outTradeNo = data.getOutTradeNo();
                // The mode returned by the server, not the local type, picks the path. "0"
                // launches WeChat pay when that package is installed, and its result arrives later
                // through the broadcast receiver. "1" runs Alipay with the returned body. "2"
                // completes at once and reloads the member info.
                if (data.getTransactionMode().equals("0")) {
                    if (AppInfoUtils.isInstall(context, "com.tencent.mm")) {
                        WechatPayManager.doWxPay(context, data.getWeChatPay());
                    } else {
                        ToastUtils.showBottomToast("请安装微信客户端");
                    }
                } else if (data.getTransactionMode().equals("1")) {
                    // Only a successful Alipay result calls payResult(); a failed or cancelled
                    // payment shows nothing here.
                    new AlipayManager(context).pay(data.getBody(), new AlipayManager.PayListerner() {
                        @Override
                        public void isSuccess(boolean isSuccess) {
                            if (isSuccess) {
                                payResult();
                            }
                        }
                    });
                } else if (data.getTransactionMode().equals("2")) {
                    ToastUtils.showMidToast("开通成功！");
                    // Reloading refreshes the expiry text, the member icon and the commit label,
                    // so the button then blocks further orders.
                    openMembershipInfo();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("开通失败：" + errorMsg);
            }
        });
    }

    /**
     * 支付结果查询
     *
     */
    private void payResult() {
        // Sends the stored outTradeNo with the current type as text, and the server's reply string
        // is shown unchanged in a toast.
        UserRequest.queryOrderByOutTradeNo(context, outTradeNo, type+"", new BaseObserver<String>(context, true) {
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

    /**
     * Restyles all four tiles so that only tile n has the highlighted background and white text,
     * while the others turn gray; n=3 highlights index 2. The price is copied into endMoney only
     * when the list has at least n levels. Before the list loads, or for a tile with no level,
     * endMoney keeps its previous text.
     */
    private void changeMember(int n) {
        LinearLayout[] v = {mBinding.member1, mBinding.member2, mBinding.member3, mBinding.member4};
        TextView[] v1 = {mBinding.member1Tv1,  mBinding.member2Tv1,  mBinding.member3Tv1,  mBinding.member4Tv1};
        TextView[] v2 = {mBinding.member1Tv2,  mBinding.member2Tv2,  mBinding.member3Tv2,  mBinding.member4Tv2};
        TextView[] v3 = {mBinding.member1Tv3,  mBinding.member2Tv3,  mBinding.member3Tv3,  mBinding.member4Tv3};
        TextView[] v4 = {mBinding.member1Tv4,  mBinding.member2Tv4,  mBinding.member3Tv4,  mBinding.member4Tv4};

        for (int i = 0; i < v.length; i++) {
            if ((n - 1) == i) {
                v[i].setBackgroundResource(R.drawable.bg_f6cc4f_radius5);
                v1[i].setTextColor(Color.parseColor("#ffffff"));
                v2[i].setTextColor(Color.parseColor("#ffffff"));
                v3[i].setTextColor(Color.parseColor("#ffffff"));
                v4[i].setTextColor(Color.parseColor("#ffffff"));
            } else {
                v[i].setBackgroundResource(R.drawable.bg_ededed_radius5);
                v1[i].setTextColor(Color.parseColor("#666666"));
                v2[i].setTextColor(Color.parseColor("#666666"));
                v3[i].setTextColor(Color.parseColor("#666666"));
                v4[i].setTextColor(Color.parseColor("#666666"));

            }
        }

        if(membershipLevelsBeans!=null && n <= membershipLevelsBeans.size()){
            mBinding.endMoney.setText(""+membershipLevelsBeans.get(n-1).getPrice());
        }
    }

    /**
     * Loads the profile and the level list. Each success overwrites membershipLevelsBeans and
     * reapplies the current level, so calling it again after a purchase refreshes the screen
     * without resetting the selected tile.
     */
    public void openMembershipInfo() {
        UserRequest.openMembershipInfo(context, new BaseObserver<MemberBean>(context, true) {
            @Override
            public void onSuccess(MemberBean bean) {
                if (bean == null) {
                    ToastUtils.showMidToast("数据加载异常");
                    return;
                }

                String headImg = bean.getHeadImg();
                if(StringUtil.isEmpty(headImg)){
                    mBinding.headerImg.setImageResource(R.drawable.all_default_header);
                }else {
                    // A path that does not start with "http" is prefixed with
                    // Constants.baseImgUrl; the level icons below use the same rule.
                    if (headImg.startsWith("http")) {
                        GlideUtils.loadRadiusImg(context, headImg, mBinding.headerImg, R.drawable.all_default_header,10);
                    } else {
                        GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + headImg, mBinding.headerImg, R.drawable.all_default_header,10);
                    }
                }
                mBinding.nickname.setText(bean.getNickName());

                // An isUserMember of "1" shows the expiry time and sets the label that onClick()
                // checks to block paying; any other value shows the not-a-member text and allows
                // paying.
                if(bean.getIsUserMember().equals("1")){
                    mBinding.isMember.setText(bean.getUserMemberExpireTime());
                    mBinding.memberIcon.setVisibility(View.VISIBLE);
                    mBinding.commit.setText("到期后才能续费");
                }else {
                    mBinding.isMember.setText("您还未开通会员");
                    mBinding.memberIcon.setVisibility(View.GONE);
                    mBinding.commit.setText("确认协议并支付");
                }

                membershipLevelsBeans = bean.getMembershipLevels();

                // One pass does two jobs. It sets the member icon from each level whose name
                // equals the user's membership level. It also writes the name and price into the
                // tiles for the first four levels. Levels past the fourth can only affect the
                // icon.
                for (int i = 0; i < membershipLevelsBeans.size(); i++) {
                    //更新会员等级图标
                    if (bean.getMembershipLevel()!=null && bean.getMembershipLevel().equals(membershipLevelsBeans.get(i).getLevelName())) {
                        String levelIcon = membershipLevelsBeans.get(i).getLevelIcon();
                        if(StringUtil.isEmpty(levelIcon)){
                            mBinding.memberIcon.setImageResource(R.drawable.member21);
                        }else {
                            if (levelIcon.startsWith("http")) {
                                GlideUtils.loadImg(context, levelIcon, mBinding.memberIcon, R.drawable.member21);
                            } else {
                                GlideUtils.loadImg(context, Constants.baseImgUrl + levelIcon, mBinding.memberIcon, R.drawable.member21);
                            }
                        }
                    }
                    if(i==0){
                        mBinding.member1Tv1.setText(membershipLevelsBeans.get(i).getLevelName());
                        mBinding.member1Tv3.setText(""+membershipLevelsBeans.get(i).getPrice());
                    }else if(i==1){
                        mBinding.member2Tv1.setText(membershipLevelsBeans.get(i).getLevelName());
                        mBinding.member2Tv3.setText(""+membershipLevelsBeans.get(i).getPrice());
                    }else if(i==2){
                        mBinding.member3Tv1.setText(membershipLevelsBeans.get(i).getLevelName());
                        mBinding.member3Tv3.setText(""+membershipLevelsBeans.get(i).getPrice());
                    }else if(i==3){
                        mBinding.member4Tv1.setText(membershipLevelsBeans.get(i).getLevelName());
                        mBinding.member4Tv3.setText(""+membershipLevelsBeans.get(i).getPrice());
                    }
                }

                agreementContent = bean.getContent();
                // Runs after membershipLevelsBeans is set, so the chosen level's price can be
                // copied into endMoney.
                changeMember(level);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据加载异常：" + errorMsg);
            }
        });
    }
}
