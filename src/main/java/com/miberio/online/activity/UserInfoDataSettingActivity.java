/*
 * Shows and edits the current user's settings for one friend: three switches, a link to the appeal
 * screen, and friend deletion. The friend id comes from the launching intent. The settings are
 * fetched into friendPermissionVO, which drives the switches. Each switch row copies one flag into
 * that cached bean and sends the whole bean. Whether the edit succeeds or fails, the settings are
 * fetched again so the switches show what the server stored. Deleting asks for confirmation, then
 * closes the chat and user-info screens together with this one.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.FriendPermissionVOBean;
import com.miberio.online.databinding.ActivityUserInfoDataSettingBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.ToastUtils;

public class UserInfoDataSettingActivity extends BaseActivity implements View.OnClickListener {

    ActivityUserInfoDataSettingBinding mBinding;
    /**
     * Last settings loaded from the server. It is null until the first fetch returns and again
     * after a failed edit, and the switch rows refuse to act while it is null.
     */
    FriendPermissionVOBean friendPermissionVO;
    String friendId;

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoDataSettingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("资料设置");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        // Must be a decimal number string, because getFriendPermission parses it with
        // Long.valueOf, which throws otherwise.
        friendId = getIntent().getStringExtra("friendId");
    }

    @Override
    protected void initData() {
        getFriendPermission();

    }

    @Override
    protected void initListerner() {
        // All five rows share one handler, which tells them apart by comparing the clicked view.
        mBinding.operate1.setOnClickListener(this::onClick);
        mBinding.operate2.setOnClickListener(this::onClick);
        mBinding.operate3.setOnClickListener(this::onClick);
        mBinding.operate4.setOnClickListener(this::onClick);
        mBinding.operate5.setOnClickListener(this::onClick);

    }

    @Override

    public void onClick(View v) {
        if (v.equals(mBinding.operate1)) {
            if (friendPermissionVO == null) {
                ToastUtils.showMidToast("数据异常，无法设置");
                return;
            }

            // The bean is changed in place and sent whole, so the other two flags keep their
            // loaded values.
            if (mBinding.switch1.isChecked()) {
                friendPermissionVO.setMomentsBlockedFriend("1");

            } else {
                friendPermissionVO.setMomentsBlockedFriend("0");

            }
            editFriendPermission(friendPermissionVO);

        } else if (v.equals(mBinding.operate2)) {
            if (friendPermissionVO == null) {
                ToastUtils.showMidToast("数据异常，无法设置");
                return;
            }
            if (mBinding.switch2.isChecked()) {
                friendPermissionVO.setMomentsIgnore("1");

            } else {
                friendPermissionVO.setMomentsIgnore("0");
            }
            editFriendPermission(friendPermissionVO);

        } else if (v.equals(mBinding.operate3)) {
            if (friendPermissionVO == null) {
                ToastUtils.showMidToast("数据异常，无法设置");
                return;
            }
            if (mBinding.switch3.isChecked()) {
                friendPermissionVO.setShieldIds("1");
            } else {
                friendPermissionVO.setShieldIds("0");
            }
            editFriendPermission(friendPermissionVO);

        } else if (v.equals(mBinding.operate4)) {
            // Opens the appeal screen without passing the friend id along.
            startNewActicty(new Intent(context, UserInfoAppealActivity.class));

        } else if (v.equals(mBinding.operate5)) {
            deleteFriend();
        }
    }

    /**
     * 获取权限设置
     */
    private void getFriendPermission() {
        // Runs at start and again after every edit, success or failure, so the switches are
        // refreshed from the server's copy.
        UserRequest.getFriendPermission(context, userInfo.getUserid(), Long.valueOf(friendId), new BaseObserver<FriendPermissionVOBean>(context, true) {
            @Override
            public void onSuccess(FriendPermissionVOBean data) {
                // The result is cached before the null check, so a null response leaves the switch
                // rows blocked by their null guard.
                friendPermissionVO = data;
                Log.d("ds", "修改权限1: " + friendPermissionVO);

                if (data != null) {
                    // 值为"0"时开关打开
                    if (data.getMomentsBlockedFriend().equals("0")) {
                        mBinding.switch1.setChecked(true);
                    } else {
                        mBinding.switch1.setChecked(false);
                    }

                    if (data.getMomentsIgnore().equals("0")) {
                        mBinding.switch2.setChecked(true);
                    } else {
                        mBinding.switch2.setChecked(false);
                    }

                    if (data.getShieldIds().equals("0")) {
                        mBinding.switch3.setChecked(true);
                    } else {
                        mBinding.switch3.setChecked(false);
                    }
                } else {
                    ToastUtils.showMidToast("数据获取异常");
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    /**
     * 编辑设置
     */

    private void editFriendPermission(FriendPermissionVOBean friendPermission) {
        Log.d("ds", "修改权限2: " + friendPermission.toString());
        UserRequest.editFriendPermission(context, friendPermission, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // Reloads instead of relying on the local bean, so the switches reflect what was
                // actually saved.
                getFriendPermission();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
                // Drop the locally changed flags and reload what the server stored.
                friendPermissionVO = null;
                getFriendPermission();
            }
        });
    }

    /**
     * 删除好友
     */
    private void deleteFriend() {
        BaseTipDialog tipDialog = new BaseTipDialog(context);
        tipDialog.showDialog1("确认删除该联系人", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                tipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                // The dialog stays open on failure, so the user can retry or cancel.
                UserRequest.deleteFriend(context, "" + friendId, userInfo.getUserid(), new BaseObserverMsg<String>(context, false) {
                    @Override
                    public void onSuccessMsg(String data, String msg) {
                        tipDialog.hideDialog();
                        // Asks ActivityManagerUtil to finish the chat and user-info screens, then
                        // finishes this one, so back navigation does not land on them.
                        ActivityManagerUtil.finishSingleActivityByClass(OnlineChatActivity.class);
                        ActivityManagerUtil.finishSingleActivityByClass(UserInfoActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showBottomToast("" + errorMsg);
                    }
                });
            }
        });
    }
}
