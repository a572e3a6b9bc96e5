/*
 * Fragment that only inflates its view-binding layout and returns the root as its view; its view,
 * data and listener hooks are left empty, so it shows only that static layout.
 */
package com.miberio.online.fragment;

import android.view.View;

import com.miberio.online.base.BaseFragment;
import com.miberio.online.databinding.FragmentMain2Binding;

public class Main2fragment extends BaseFragment {
    FragmentMain2Binding mBinding;

    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

    }

}
