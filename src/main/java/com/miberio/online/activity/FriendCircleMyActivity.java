/*
 * Hosts one Main0Search1fragment in the fl_Content container and hands it the user id and friend
 * flag from the launching intent. When the activity is re-created, the fragment manager has
 * already re-attached the earlier fragment, so that instance is reconfigured instead of a second
 * one being added.
 */
package com.miberio.online.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityFriendCircleMyBinding;
import com.miberio.online.fragment.Main0Search1fragment;

//我的朋友圈
public class FriendCircleMyActivity extends BaseActivity {

    ActivityFriendCircleMyBinding mBinding;
    FragmentManager fragmentManager;

    @Override
    protected View getView() {
        mBinding = ActivityFriendCircleMyBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // A missing "userId" extra yields null, and a missing "isFriend" extra defaults to false.
        // Both values go to the fragment unchanged.
        String userId = getIntent().getStringExtra("userId");
        boolean isFriend = getIntent().getBooleanExtra("isFriend",false);

        fragmentManager = getSupportFragmentManager();
        // Adding a new fragment on every re-creation would stack two instances in the same
        // container. This branch only re-applies the intent data and returns before any
        // transaction is built.
        if (fragmentManager.findFragmentById(R.id.fl_Content) instanceof Main0Search1fragment) {
            Main0Search1fragment restored = (Main0Search1fragment) fragmentManager.findFragmentById(R.id.fl_Content);
            restored.setActivity(true);
            restored.setData(userId,isFriend);
            return;
        }
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        Main0Search1fragment main0Search1fragment = new Main0Search1fragment();
        // setActivity and setData are called before the transaction is committed, so the fragment
        // holds its data by the time it is attached.
        main0Search1fragment.setActivity(true);
        main0Search1fragment.setData(userId,isFriend);
        mTransaction.add(R.id.fl_Content,main0Search1fragment);
        mTransaction.commit();


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }
}
