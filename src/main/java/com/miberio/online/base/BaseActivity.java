package com.miberio.online.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.miberio.online.R;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.utils.ActivityManagerUtil;

/**
 * Base of every screen: the subclass hands over its bound layout in getView(), then initView,
 * initData and initListerner run in that order. The activity stays on ActivityManagerUtil's stack
 * until it is destroyed. Back (the key or the title bar's back icon) asks onKeyBackClick first.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Activity mActivity;
    /** The signed-in user, read when the screen is created; null before login. */
    protected UserInfoBean userInfo;
    protected int mPageNum = 1;
    protected int mPageSize = 10;
    /** The content view that getView() returned. */
    protected View view;

    protected abstract View getView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListerner();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivity = this;
        userInfo = BaseApplication.getInstance().readUserInfo();
        ActivityManagerUtil.addActivity(this);
        view = getView();
        setContentView(view);
        View back = view.findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        initView();
        initData();
        initListerner();
    }

    /**
     * @return true when the subclass handled back itself
     */
    public boolean onKeyBackClick() {
        return onMyBackClick();
    }

    public boolean onMyBackClick() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!onKeyBackClick()) {
            super.onBackPressed();
        }
    }

    public void startNewActicty(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtil.removeActivity(this);
    }
}
