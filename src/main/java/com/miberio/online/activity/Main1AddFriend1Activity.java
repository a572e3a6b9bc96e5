/*
 * Account search screen: the user types an id and presses the search key, and the server checks
 * whether that account exists. An existing account opens its profile in add mode, while a missing
 * one shows the bottom view. Back, the back arrow and cancel all close with finishAfterTransition,
 * which reverses the shared-element transition the add-friend screen starts with.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityMain1AddFriend1Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;

//通过账户添加
public class Main1AddFriend1Activity extends BaseActivity {

    ActivityMain1AddFriend1Binding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityMain1AddFriend1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.actionBar.setVisibility(View.GONE);
        mBinding.baseTitle.viewTitleStatusHeight.setBackgroundColor(Color.parseColor("#ffffff"));

        // Focus is requested at start so the field is ready for typing as soon as the screen
        // opens.
        mBinding.edt.setFocusable(true);
        mBinding.edt.setFocusableInTouchMode(true);
        mBinding.edt.requestFocus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
        mBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edt.setText("");
            }
        });
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
        mBinding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The id is trimmed first; an empty field is still sent as an empty id.
                    String myid = mBinding.edt.getText().toString().trim();
                    existenceOrNot(myid);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyBackClick() {
        finishAfterTransition();
        return true;
    }

    private void existenceOrNot(String myid) {
        UserRequest.existenceOrNot(context, myid, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // Any reply other than "0" is treated as not found and reveals the bottom view.
                if (data.equals("0")) {//0：存在 ，1：不存在
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    // addMode "1" marks a friend found by account search; the QR scan path passes
                    // "0" with the same other extras.
                    intent.putExtra("addMode", "1");
                    intent.putExtra("where", 1);
                    intent.putExtra("myid", myid);
                    startNewActicty(intent);
                } else {
                    mBinding.bottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A missing user can also arrive as a failure with this message; it gets the same
                // bottom view as reply "1", and every other failure gets a toast.
                if (errorMsg.equals("用户不存在")) {
                    mBinding.bottom.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showBottomToast("" + errorMsg);
                }
            }
        });
    }
}
