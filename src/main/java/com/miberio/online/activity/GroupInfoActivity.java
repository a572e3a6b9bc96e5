/*
 * Shows the join screen for the group named by the "groupId" intent extra. initData fetches the
 * group name from the server through UserRequest.queryGroupInfo and asks ZIMManager whether the
 * logged-in user is already a member. The join button is revealed when the user is not a member or
 * when that lookup fails. Clicking the button sends a join request through UserRequest.inToGroup
 * and reports the outcome in a toast. All three calls read groupId, so it must be set before
 * initData runs or the button is clicked.
 */
package com.miberio.online.activity;

import android.view.View;

import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.GroupInfo;
import com.miberio.online.databinding.ActivityGroupInfoBinding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.enums.ZIMErrorCode;

public class GroupInfoActivity extends BaseActivity {

    ActivityGroupInfoBinding mBinding;

    String groupId;

    @Override
    protected View getView() {
        mBinding = ActivityGroupInfoBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // groupId is null when the extra is absent, and it is passed unchanged to every request
        // below.
        groupId = getIntent().getStringExtra("groupId");
        
    }

    @Override
    protected void initData() {
        mBinding.baseTitle.tvActionBar.setText("加入群聊");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        // Both calls are asynchronous and independent of each other, so the name and the button
        // can update in either order.
        queryGroupInfo();
        isGroupUser();
    }

    @Override
    protected void initListerner() {
        mBinding.addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inToGroup();
            }
        });


        
    }

    /**
     * 获取群信息
     */
    private void queryGroupInfo() {
        UserRequest.queryGroupInfo(context, groupId, new BaseObserverMsg<GroupInfo>(context, false) {
            @Override
            public void onSuccessMsg(GroupInfo groupInfo, String msg) {
                mBinding.nickname.setText(groupInfo.getGroupName());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the toast.
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }

    /**
     *判断我是否在群里
     */
    private void isGroupUser() {
        // Inside the callback, the parameter userInfo shadows the activity's userInfo field, so it
        // refers to the queried member record. The outer field is read only here, to build the id
        // string.
        ZIMManager.sharedInstance().queryGroupMemberInfo(""+userInfo.getUserid(), groupId, new ZIMGroupMemberInfoQueriedCallback() {
            @Override
            public void onGroupMemberInfoQueried(String groupID, ZIMGroupMemberInfo userInfo, ZIMError errorInfo) {
                // This method only ever sets the button to VISIBLE. A successful query that
                // returns a member record leaves the button at whatever visibility the layout gave
                // it.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    if (userInfo == null) {
                        mBinding.addGroup.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A failed query is treated the same as not being a member, so the button is
                    // shown.
                    mBinding.addGroup.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void inToGroup() {
        UserRequest.inToGroup(context, groupId, new BaseObserverMsg<String>(context, false) {
            @Override
            public void onSuccessMsg(String s, String msg) {
                // Success only means the join request was submitted. The toast tells the user that
                // administrator approval is still pending.
                ToastUtils.showBottomToast("已发送申请，等待管理员通过");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }


}
