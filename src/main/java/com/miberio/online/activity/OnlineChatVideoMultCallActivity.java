/*
 * Activity that inflates the multi-person video call layout through view binding and nothing else;
 * its initView, initData and initListerner hooks are empty, so the screen shows only that layout.
 */
package com.miberio.online.activity;

import android.view.View;

import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityOnlineChatVideoCallMultBinding;

/**
 * 多人视频通话
 */
public class OnlineChatVideoMultCallActivity extends BaseActivity {


    ActivityOnlineChatVideoCallMultBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatVideoCallMultBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
    }


}
