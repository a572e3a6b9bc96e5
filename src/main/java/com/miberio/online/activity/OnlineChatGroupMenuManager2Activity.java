/*
 * Lists a group's admins in a five-column grid, re-fetching them from the app server on every
 * resume. Each returned row is converted into a ZIMGroupMemberInfo, so the same ImageChooseAdapter
 * used for group members can display it. The add and delete cells both open
 * OnlineChatGroupMenuManager1Activity, with position 3 or 4, and tapping an admin only shows a
 * toast with its index.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.adapter.ImageChooseAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.GroupMemberBean;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuManager2Binding;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ToastUtils;

import im.zego.zim.entity.ZIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatGroupMenuManager2Activity extends BaseActivity {
    ActivityOnlineChatGroupMenuManager2Binding mBinding;
    ImageChooseAdapter mAdapter;

    String groupId;
    List<ZIMGroupMemberInfo> mZIMGroupMemberInfos = new ArrayList<>();
    /**
     * Fixed values; they are passed unchanged to the adapter on every refresh.
     */
    boolean isManage = true,//是否管理员
            isMax = false;//是否人数已上限

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatGroupMenuManager2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // groupId is used both for the admin query and as the extra for the manager screen.
        groupId = getIntent().getStringExtra("groupId");
        mBinding.baseTitle.tvActionBar.setText("群管理员");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter shares this list instance, which getGroupAdminList clears and refills in
        // place.
        mAdapter = new ImageChooseAdapter(this, mZIMGroupMemberInfos, isManage, isMax);

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetched on resume so admins added or removed in the manager screen appear on return.
        getGroupAdminList();
    }

    @Override
    protected void initListerner() {
        mAdapter.setOnAddListener(new ImageChooseAdapter.OnAddListener() {
            @Override
            public void setAddListener() {
                startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("position", 3));
            }

            @Override
            public void setDeleteListener(int position) {
                startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("position", 4));
            }

            @Override
            public void setMemberClick(int position) {
                ToastUtils.showMidToast("点击：" + position);
            }
        });
    }

    /**
     * 群管理员列表
     */
    private void getGroupAdminList() {
        UserRequest.getGroupAdminList(context, groupId, null, new BaseObserverMsg<GroupMemberBean>(context, true) {
            @Override
            public void onSuccessMsg(GroupMemberBean data, String msg) {
                // Cleared first so repeated resumes do not duplicate entries.
                mZIMGroupMemberInfos.clear();
                for (GroupMemberBean.DataBean item : data.getRows()) {
                    ZIMGroupMemberInfo info = new ZIMGroupMemberInfo();
                    // The numeric user ID becomes a string by concatenation, e.g. 42 → "42".
                    info.userID = "" + item.getUserId();
                    info.userName = item.getUserNickName();
                    info.memberAvatarUrl = item.getHeadImg();
                    mZIMGroupMemberInfos.add(info);
                }
                mAdapter.notifyDataSetChanged(mZIMGroupMemberInfos, isManage, isMax);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the grid keeps the previous entries.
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
