/*
 * Builds the account screen. The host MainActivity pushes a GlobalBean through a registered
 * callback, and that callback fills the avatar, nickname, signature, balance, sign-in state,
 * member badge and unread-notice badge. Every tappable row shares one click handler that opens the
 * matching activity. The invite and customer-service rows first make a server request and open
 * their screen only from the success callback, showing a toast on failure. The binding is created
 * in getLayoutView and has to exist before initView or initListerne touch any view.
 */
package com.miberio.online.fragment;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.miberio.online.R;
import com.miberio.online.activity.AgreementActivity;
import com.miberio.online.activity.InviteFriendActivity;
import com.miberio.online.activity.Main4BalanceActivity;
import com.miberio.online.activity.Main4CollectActivity;
import com.miberio.online.activity.Main4FeedbackActivity;
import com.miberio.online.activity.Main4MemberActivity;
import com.miberio.online.activity.Main4MyCircleActivity;
import com.miberio.online.activity.Main4NoticeActivity;
import com.miberio.online.activity.Main4SettingActivity;
import com.miberio.online.activity.Main4SigninActivity;
import com.miberio.online.activity.MainActivity;
import com.miberio.online.activity.OnlineChatActivity;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.base.BaseWebActivity;
import com.miberio.online.base.GlobalChangeInterface;
import com.miberio.online.beans.GlobalBean;
import com.miberio.online.beans.InvitationCodeBean;
import com.miberio.online.beans.ShareInfoBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.FragmentMain4Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

public class Main4fragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in getLayoutView. Every other method reads and writes views only through this binding,
     * so none of them may run before inflation.
     */
    FragmentMain4Binding mBinding;


    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain4Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        initTitle();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
        // All thirteen rows route to the same onClick, which tells them apart by comparing the
        // clicked view with each binding field.
        mBinding.member.setOnClickListener(this::onClick);
        mBinding.balance.setOnClickListener(this::onClick);
        mBinding.signin.setOnClickListener(this::onClick);
        mBinding.collect.setOnClickListener(this::onClick);
        mBinding.invite.setOnClickListener(this::onClick);
        mBinding.feedback.setOnClickListener(this::onClick);
        mBinding.notice.setOnClickListener(this::onClick);
        mBinding.customer.setOnClickListener(this::onClick);
        mBinding.about.setOnClickListener(this::onClick);
        mBinding.agreement.setOnClickListener(this::onClick);
        mBinding.privacy.setOnClickListener(this::onClick);
        mBinding.mycircle.setOnClickListener(this::onClick);
        mBinding.top.setOnClickListener(this::onClick);

        ((MainActivity) context).setGlobalChangeInterface(new GlobalChangeInterface() {
            // Runs each time the host delivers new global data. The cast above requires the
            // fragment to sit inside MainActivity, or it fails with ClassCastException.
            @Override
            public void globalDataChange(GlobalBean globalBean) {
                //更新主页信息
                String headimg = globalBean.getHeadImg();
                // There are three avatar cases. An empty value shows the default drawable, and a
                // value starting with "http" loads as is. Anything else is treated as a relative
                // path, so "/img/a.png" loads from Constants.baseImgUrl + "/img/a.png", with
                // corner radius 10 and the default drawable as fallback.
                if(StringUtil.isEmpty(headimg)){
                    mBinding.header.setImageResource(R.drawable.all_default_header);

                }else if (headimg.startsWith("http")) {
                    GlideUtils.loadRadiusImg(context,headimg,mBinding.header,R.drawable.all_default_header,10);
                } else {
                    GlideUtils.loadRadiusImg(context,Constants.baseImgUrl+headimg,mBinding.header,R.drawable.all_default_header,10);
                }
                mBinding.nickname.setText(globalBean.getNickName());

                // An empty remark shows fixed placeholder text instead of leaving the line blank.
                if(StringUtil.isEmpty(globalBean.getRemark())){
                    mBinding.remark.setText("个性签名");
                }else {
                    mBinding.remark.setText(globalBean.getRemark());
                }

                // The formatted text written here is what the balance row later forwards to the
                // balance screen.
                mBinding.money.setText(StringUtil.priceFormat2(globalBean.getBalance()));
                // Only the exact value "0" counts as not signed in today. Any other value shows
                // the signed-in text.
                if(globalBean.getSignInOrNot().equals("0")){
                    mBinding.signResult.setText("今日未签到");
                }else {
                    mBinding.signResult.setText("今日已签到");
                }
                // "0" shows the level-0 badge. Otherwise the membership level id picks one of four
                // badges, and an id outside 1 to 4 leaves the previously shown image untouched.
                if(globalBean.getIsUserMember().equals("0")){
                    mBinding.memberLever.setImageResource(R.drawable.me_member0);
                }else {
                    GlobalBean.MembershipLevel membershipLevel = globalBean.getMembershipLevel();
                    if(membershipLevel.getMembershipLevelId()==1){
                        mBinding.memberLever.setImageResource(R.drawable.me_member1);
                    }else if(membershipLevel.getMembershipLevelId()==2){
                        mBinding.memberLever.setImageResource(R.drawable.me_member2);
                    }else if(membershipLevel.getMembershipLevelId()==3){
                        mBinding.memberLever.setImageResource(R.drawable.me_member3);
                    }else if(membershipLevel.getMembershipLevelId()==4){
                        mBinding.memberLever.setImageResource(R.drawable.me_member4);
                    }
                }
                //站内信通知
                if(globalBean.getAnnouncementNumber() == 0){
                    mBinding.count1.setVisibility(View.GONE);
                }else {
                    mBinding.count1.setVisibility(View.VISIBLE);
                    // The badge is capped for display. A count of 0 hides it, 5 shows "5", and 150
                    // shows "99+".
                    if( globalBean.getAnnouncementNumber() > 99){
                        mBinding.count1.setText("99+");
                    }else {
                        mBinding.count1.setText(""+globalBean.getAnnouncementNumber());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views matching none of the branches are ignored.
        if(v.equals(mBinding.member)){
            startNewActicty(new Intent(context, Main4MemberActivity.class));
        }else if(v.equals(mBinding.balance)){
            // The balance screen receives the currently displayed, already formatted text, not a
            // numeric value. Before any global data arrives, this is whatever the layout initially
            // holds.
            startNewActicty(new Intent(context, Main4BalanceActivity.class)
            .putExtra("money",mBinding.money.getText().toString()));
        }else if(v.equals(mBinding.signin)){
            startNewActicty(new Intent(context, Main4SigninActivity.class));
        }else if(v.equals(mBinding.collect)){
            startNewActicty(new Intent(context, Main4CollectActivity.class).putExtra("position",1));
        }else if(v.equals(mBinding.invite)){
            generateInvitationCode();
        }else if(v.equals(mBinding.mycircle)){
            startNewActicty(new Intent(context, Main4MyCircleActivity.class));
        }else if(v.equals(mBinding.feedback)){
            startNewActicty(new Intent(context, Main4FeedbackActivity.class));
        }else if(v.equals(mBinding.notice)){
            startNewActicty(new Intent(context, Main4NoticeActivity.class));
        }else if(v.equals(mBinding.customer)){
            customerService();
        }else if(v.equals(mBinding.about)){
            // The about page reuses the generic web activity and passes only a title.
            startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title","关于我们"));
        }else if(v.equals(mBinding.agreement)){
            // The agreement and privacy rows open the same activity and differ only by title and
            // by type 1 versus type 2.
            startNewActicty(new Intent(context, AgreementActivity.class)
                    .putExtra("title","用户协议")
                    .putExtra("type",1));
        }else if(v.equals(mBinding.privacy)){
            startNewActicty(new Intent(context, AgreementActivity.class)
                    .putExtra("title","隐私协议")
                    .putExtra("type",2));
        }else if(v.equals(mBinding.top)){
            startNewActicty(new Intent(context, Main4SettingActivity.class));
        }
    }

    private void initTitle(){
        // On API 19 and up the spacer view is stretched to the status bar height so the header
        // starts below it. On older versions the spacer keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewStatusHeight.getLayoutParams();
            layoutParams.height = DisplayUtil.getStatusBarHeight(context);
            mBinding.viewStatusHeight.setLayoutParams(layoutParams);
        }
    }

    /**
     * 邀请好友
     */
    private void generateInvitationCode() {
        // The user id is turned into a string by concatenation. The invitation screen opens only
        // after the server returns a code, and a failure just shows the server's message.
        UserRequest.generateInvitationCode(context, "" + userInfo.getUserid(), new BaseObserver<InvitationCodeBean>(context, true) {
            @Override
            public void onSuccess(InvitationCodeBean data) {
                //显示邀请码
                Intent intent = new Intent(context, InviteFriendActivity.class);
                intent.putExtra("invitationCodeBean", data);
                startNewActicty(intent);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast(errorMsg);
            }
        });
    }

    /**
     * 获取分享信息与链接
     */
    private void getShareInfo(){
        // Fetches share data and opens the invite screen with it, placing the ShareInfoBean under
        // the same "invitationCodeBean" key the invite flow uses for its code bean.
        UserRequest.getShareInfo(context, new BaseObserver<ShareInfoBean>(context, true) {
            @Override
            public void onSuccess(ShareInfoBean data) {
                Log.i("getShareInfo", "ShareInfoBean:" + data);
                //显示邀请码
                Intent intent = new Intent(context, InviteFriendActivity.class);
                intent.putExtra("invitationCodeBean", data);
                startNewActicty(intent);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast(errorMsg);
            }
        });
    }

    //在线客服
    private void customerService() {
        // Asks the server for the customer-service contact before opening the chat.
        UserRequest.customerService(context, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // The returned string becomes the chat partner's first field, with a fixed display
                // label and null for the third argument. The chat screen also gets position 1.
                CustomNameBean customNameBean = new CustomNameBean(data,"客服",null);
                startNewActicty(new Intent(context, OnlineChatActivity.class)
                        .putExtra("userInfo",customNameBean)
                        .putExtra("position",1));
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure shows a fixed prefix followed by the server's error message.
                ToastUtils.showMidToast("数据获取异常："+errorMsg);
            }
        });
    }

}
