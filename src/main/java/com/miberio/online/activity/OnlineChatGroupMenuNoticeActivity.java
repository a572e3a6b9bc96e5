/*
 * Edits a group's notice. The "groupNotice" extra fills the field at start unless it is empty. The
 * title bar's right-hand "完成" text sends whatever the field holds to ZIM for the group in the
 * "groupId" extra. Success closes the screen; failure shows the SDK message and keeps the editor
 * open for another try.
 */
package com.miberio.online.activity;

import android.view.View;

import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuNoticeBinding;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.enums.ZIMErrorCode;

public class OnlineChatGroupMenuNoticeActivity extends BaseActivity {

    ActivityOnlineChatGroupMenuNoticeBinding mBinding;
    String groupId;
    String groupNotice;

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatGroupMenuNoticeBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        groupNotice = getIntent().getStringExtra("groupNotice");
        mBinding.baseTitle.tvActionBar.setText("群公告");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("完成");

        // When StringUtil.isEmpty reports the extra empty, the field keeps its layout default.
        if (!StringUtil.isEmpty(groupNotice)) {
            mBinding.notice.setText(groupNotice);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, without trimming, and an empty field is submitted
                // too.
                String s = mBinding.notice.getText().toString();
                updateGroupNotice(s);
            }
        });
    }

    /**
     * 修改群公告
     */
    private void updateGroupNotice(String s) {
        // The notice text comes first and the group id second in this call.
        ZIMManager.sharedInstance().updateGroupNotice(s, groupId, new ZIMGroupNoticeUpdatedCallback() {
            @Override
            public void onGroupNoticeUpdated(String s, String s1, ZIMError zimError) {
                if (zimError.code == ZIMErrorCode.SUCCESS){
                    finish();
                }else{
                    ToastUtils.showMidToast("修改群公告："+zimError.message);
                }
            }
        });
    }
}
