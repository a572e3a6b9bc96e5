/*
 * Switches the app's young mode on or off, storing the flag through BaseApplication, and allows
 * the switch only after the user has agreed to the agreement text. The agreement counts as read
 * when the checkbox is ticked or when the agreement dialog's callback fires, which also ticks the
 * box. onClick checks that flag before flipping and saving the mode, then redraws the button's
 * text and background to match.
 */
package com.miberio.online.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.databinding.ActivityYoungModeBinding;
import com.miberio.online.dialog.YongAgreementDialog;
import com.miberio.online.utils.ToastUtils;

public class YoungModeActivity extends BaseActivity implements View.OnClickListener {
    ActivityYoungModeBinding mBinding;
    YongAgreementDialog mYongAgreementDialog;
    boolean isYoung;
    /**
     * Starts false each time the screen opens, so agreement must be given again on every visit.
     */
    boolean isRead = false;

    @Override
    protected View getView() {
        mBinding = ActivityYoungModeBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText(getIntent().getStringExtra("title"));
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The button label and colour reflect the stored flag as read when the screen opens.
        isYoung = BaseApplication.getInstance().getYoung();
        if (isYoung) {
            mBinding.isYong.setText("关闭青少年模式");
            mBinding.isYong.setBackgroundResource(R.drawable.bg_ff0000_radius5);
        }else {
            mBinding.isYong.setText("开启青少年模式");
            mBinding.isYong.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
        }
        // Syncs the checkbox with isRead; setting it also feeds the change listener once listeners
        // are attached.
        mBinding.checkbox.setChecked(isRead);
    }

    @Override
    protected void initListerner() {
        mBinding.isYong.setOnClickListener(this::onClick);
        mBinding.youngAgreement.setOnClickListener(this::onClick);
        mBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isRead = isChecked;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One handler serves both the toggle button and the agreement link, told apart by the
        // clicked view.
        if (view.equals(mBinding.isYong)) {
            if (!isRead) {
                ToastUtils.showBottomToast("请先勾选青少年模式说明协议");
            } else {
                // The new value is saved before the button is redrawn, so the stored flag and the
                // label shown stay in agreement.
                isYoung = !isYoung;
                BaseApplication.getInstance().saveYoung(isYoung);
                if (isYoung) {
                    mBinding.isYong.setText("关闭青少年模式");
                    mBinding.isYong.setBackgroundResource(R.drawable.bg_ff0000_radius5);
                    ToastUtils.showBottomToast("开启成功");
                } else {
                    mBinding.isYong.setText("开启青少年模式");
                    mBinding.isYong.setBackgroundResource(R.drawable.btn_comfirm_select_radiu5);
                    ToastUtils.showBottomToast("关闭成功");
                }
            }
        } else if (view.equals(mBinding.youngAgreement)) {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        if (mYongAgreementDialog == null) {
            mYongAgreementDialog = new YongAgreementDialog(this, this);
        }
        // The dialog is created once and reused, and its callback is set again on each show;
        // confirming it marks the agreement as read and ticks the checkbox.
        mYongAgreementDialog.setOnClickListener(() -> {
            isRead = true;
            mBinding.checkbox.setChecked(isRead);
        });
        mYongAgreementDialog.showDialog();
    }
}
