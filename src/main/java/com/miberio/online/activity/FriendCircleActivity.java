package com.miberio.online.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityFriendCircleBinding;
import com.miberio.online.fragment.FriendCirclefragment;

/**
 * Shows the friend circle list full screen by placing one FriendCirclefragment into fl_Content.
 */
public class FriendCircleActivity extends BaseActivity {

    ActivityFriendCircleBinding mBinding;//绑定器
    FragmentManager fragmentManager;

    @Override
    protected View getView() {
        mBinding = ActivityFriendCircleBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        Fragment restored = fragmentManager.findFragmentById(R.id.fl_Content);
        if (restored instanceof FriendCirclefragment) {
            ((FriendCirclefragment) restored).setActivity(true);
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        FriendCirclefragment fragment = new FriendCirclefragment();
        fragment.setActivity(true);

        // This is add, not replace; a fragment restored by the fragment manager is reused
        // above, so only one sits in the container. The flag is set before the fragment is attached.
        fragmentTransaction.add(R.id.fl_Content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

}
