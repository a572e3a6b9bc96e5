/*
 * Shows an invitation image taken from the InvitationCodeBean passed as the "invitationCodeBean"
 * extra. Tapping that image opens an InviteFriendDialog for the same bean. All setup happens in
 * initView, and the other two lifecycle hooks are empty.
 */
package com.miberio.online.activity;

import android.view.View;

import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.InvitationCodeBean;
import com.miberio.online.databinding.ActivityInviteFriendBinding;
import com.miberio.online.dialog.InviteFriendDialog;
import com.miberio.online.utils.GlideUtils;

public class InviteFriendActivity extends BaseActivity {

    private ActivityInviteFriendBinding mBinding;

    private InvitationCodeBean invitationCodeBean;

    @Override
    protected View getView() {
        mBinding = ActivityInviteFriendBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.llActionBar.tvActionBar.setText("邀请好友");
        mBinding.llActionBar.ivActionRight.setVisibility(View.GONE);

        // The bean is read once here and captured by the click lambda below, so the dialog always
        // receives the bean from the launching intent.
        invitationCodeBean = (InvitationCodeBean) getIntent().getSerializableExtra("invitationCodeBean");

        mBinding.ivInviteFriend.setOnClickListener(view -> {
            new InviteFriendDialog(this, invitationCodeBean).showPopupWindow();
        });
        // The same image view serves as both the picture and the button that opens the dialog.
        GlideUtils.loadImg(this, invitationCodeBean.getFriendImage(), mBinding.ivInviteFriend);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }
}
