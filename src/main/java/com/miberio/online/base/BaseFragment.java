package com.miberio.online.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miberio.online.beans.UserInfoBean;

/**
 * Base of every tab and page: the subclass hands over its bound layout in getLayoutView(), then
 * initView, initData and initListerne run in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Activity mActivity;
    /** The layout's root view. */
    protected View v;
    /** The signed-in user, read when the view is created; null before login. */
    protected UserInfoBean userInfo;
    protected int mPageNum = 1;
    protected int mPageSize = 10;

    protected abstract View getLayoutView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListerne();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userInfo = BaseApplication.getInstance().readUserInfo();
        v = getLayoutView();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListerne();
    }

    public void startNewActicty(Intent intent) {
        startActivity(intent);
    }
}
