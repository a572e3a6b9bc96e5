/*
 * Group-management screen for the group named by the "groupId" extra. On start it asks the server
 * whether ordinary members may rename the group and shows the answer in switch1. Tapping the first
 * row sends the opposite setting and then fetches it again, so the switch only moves after the
 * server answers. The second and third rows open follow-up screens that carry the group id. The
 * last row shows a confirm dialog, posts a custom system message to the group, asks the ZIM SDK to
 * dismiss the group, and closes the chat screens on success.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.zim.CustomSystemBean;
import com.miberio.online.beans.zim.CustomType;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuManagerBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.SendMessageUtils;
import com.miberio.online.zim.ZIMManager;
import com.google.gson.Gson;

import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;

public class OnlineChatGroupMenuManagerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding set in getView; it is null until getView has run, and initView, the listeners
     * and every callback read views through it.
     */
    ActivityOnlineChatGroupMenuManagerBinding mBinding;

    /**
     * Group id from the launching intent, or null if the extra was absent; it is passed unchanged
     * to every server call, ZIM call and outgoing intent here.
     */
    String groupId;

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatGroupMenuManagerBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        mBinding.baseTitle.tvActionBar.setText("群管理");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        getAdminModify();
    }

    @Override
    protected void initListerner() {
        // All four rows share the onClick dispatcher below, which tells them apart by comparing
        // the clicked view with each binding field.
        mBinding.operate1.setOnClickListener(this::onClick);
        mBinding.operate2.setOnClickListener(this::onClick);
        mBinding.operate3.setOnClickListener(this::onClick);
        mBinding.operate4.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(mBinding.operate1)) {
            // The switch is not toggled here; the inverse of its current state goes to the server,
            // and getAdminModify redraws it on success. Example: the switch is unchecked, so
            // isCheck is true and "0" is sent; the refetch returns "0" and the switch becomes
            // checked.
            updateAdminModify(!mBinding.switch1.isChecked());
        } else if (view.equals(mBinding.operate2)) {
            // The "position" value 5 is passed on as it is; only the receiving screen gives it a
            // meaning.
            startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                    .putExtra("groupId", groupId).putExtra("position", 5));
        } else if (view.equals(mBinding.operate3)) {
            startNewActicty(new Intent(context, OnlineChatGroupMenuManager2Activity.class)
                    .putExtra("groupId", groupId));
        } else if (view.equals(mBinding.operate4)) {
            //解散聊天
            dismissGroup();
        }
    }

    private void updateAdminModify(boolean isCheck) {
        //true是可以，false是禁止
        String s;
        // The wire value is inverted relative to the flag, "0" for allowed and "1" for forbidden,
        // which matches the read in getAdminModify.
        if (isCheck) {
            s = "0";
        } else {
            s = "1";
        }
        UserRequest.updateAdminModify(context, groupId, s, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                getAdminModify();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Nothing is fetched again on failure, so the switch keeps the last value read
                // from the server.
                ToastUtils.showMidToast("设置失败：" + errorMsg);
            }
        });
    }

    private void getAdminModify() {
        //获取普通成员是否可以修改群聊名称的状态true是可以，false是禁止
        UserRequest.getAdminModify(context, groupId, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                // Only the exact string "0" checks the switch; "1" or any other value leaves it
                // unchecked.
                if (data.equals("0")) {
                    mBinding.switch1.setChecked(true);
                } else {
                    mBinding.switch1.setChecked(false);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("获取普通成员是否可以修改群聊名称的状态失败，默认为不可修改");
            }


        });
    }

    private void dismissGroup() {

        // A new dialog is created on each tap, and its cancel and confirm callbacks capture this
        // instance so they can hide it.
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("解散群聊后，群成员和群主都将被移出群聊", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                // Confirming first announces the dismissal to the group: a type-0 system bean that
                // names the current user and has empty target fields is serialized with Gson and
                // sent as a CUSTOM_SYSTEM group message.
                Gson gson = new Gson();
                CustomSystemBean bean7 = new CustomSystemBean();
                bean7.setType(0);
                bean7.setUserid(userInfo.getUserid() + "");
                bean7.setUsername(userInfo.getNickName());
                bean7.setToUserid("");
                bean7.setToUserName("");
                //群
                SendMessageUtils.sendCustomMessage(CustomType.CUSTOM_SYSTEM, gson.toJson(bean7), groupId + "", ZIMConversationType.GROUP, new ZIMMessageSentCallback() {
                    @Override
                    public void onMessageSent(ZIMMessage zimMessage, ZIMError zimError) {
                        //解散群
                        ZIMManager.sharedInstance().dismissGroup(groupId, new ZIMGroupDismissedCallback() {
                            @Override
                            public void onGroupDismissed(String s, ZIMError zimError) {
                                // On success the dialog is hidden and three screens are finished:
                                // the chat screen, the group menu screen and this one.
                                if (zimError.code == ZIMErrorCode.SUCCESS) {
                                    dialog.hideDialog();
                                    ToastUtils.showMidToast("群聊已解散");
                                    ActivityManagerUtil.finishSingleActivityByClass(OnlineChatActivity.class);
                                    ActivityManagerUtil.finishSingleActivityByClass(OnlineChatGroupMenuActivity.class);
                                    finish();
                                } else {
                                    // On failure the dialog stays open under the toast and no
                                    // screen is finished.
                                    ToastUtils.showMidToast("群聊解散失败：" + zimError.message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onMessageAttached(ZIMMessage zimMessage) {

                    }
                });
            }
        });
    }
}
