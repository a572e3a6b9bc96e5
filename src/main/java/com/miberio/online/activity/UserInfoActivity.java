/*
 * Shows a user's profile card and routes to the follow-up screens for that user. The intent
 * chooses the mode: where 1 loads the caller's own profile by myid, and any other value loads a
 * friend by friendId. Each onResume fetches the profile again. showData stores the result in
 * mFriendSearchBean and chooses which actions are visible from its isFriend flag. onClick then
 * builds intents from friendId and mFriendSearchBean, so most actions rely on a profile having
 * loaded first.
 */
package com.miberio.online.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.FriendSearchBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.ActivityUserInfoBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.MemberShipUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:  用户详情页面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    ActivityUserInfoBinding mBinding;
    /**
     * Passed on unchanged to UserInfoAddFriendActivity as its addMode extra.
     */
    private String addMode;
    /**
     * Target user id: read from the intent in friend mode, and filled in from the loaded profile
     * in self mode.
     */
    String friendId;
    int where = 0;//默认值为0  为1时查看自己的数据

    String myid = "";
    /**
     * Last profile given to showData; it is null until a fetch succeeds, and onClick reads it to
     * build intents.
     */
    FriendSearchBean mFriendSearchBean;

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setVisibility(View.GONE);

        mBinding.baseTitle.ivActionRight.setImageResource(R.drawable.userinfo_menu);
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        // Only the id that matches the mode is read, myid when where is 1 and friendId otherwise;
        // the other field keeps its default.
        addMode = getIntent().getStringExtra("addMode");
        where = getIntent().getIntExtra("where", 0);
        if (where == 1) {
            myid = getIntent().getStringExtra("myid");
        } else {
            friendId = getIntent().getStringExtra("friendId");
        }


    }

    @Override
    protected void initData() {

        // Runs only in friend mode, sending ZIM a one-element list holding the friend id from the
        // intent.
        if (where == 0) {
            List<String> list = new ArrayList<>();
            list.add(friendId);
            ZIMManager.sharedInstance().queryUsersInfo(list, new ZIMUsersInfoQueriedCallback() {
                @Override
                public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {

                }
            });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        //当where为1时  说明是查看自己的详细信息
        if (where == 1) {
            // Fetching here instead of in initData reloads the profile every time the screen
            // returns to the foreground, so changes made on the screens it opens are picked up on
            // return.
            getUserInfoByMyId();
        } else {//传过来的是好友id  需要查看好友的详细信息
            getFriend();
        }
    }

    @Override
    protected void initListerner() {

        // All the buttons share one onClick, which tells them apart by comparing the clicked view.
        mBinding.baseTitle.ivActionRight.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.copy.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.setNote.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.friendCircle.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.shareName.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.moreMsg.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.addFriend.setOnClickListener(UserInfoActivity.this::onClick);
        mBinding.sendMsg.setOnClickListener(UserInfoActivity.this::onClick);

    }

    @Override
    public void onClick(View view) {
        if (view.equals(mBinding.copy)) {
            // Copies the id text as shown, which showData sets from getMyId rather than from the
            // internal userId.
            String s = mBinding.userid.getText().toString();
            // 获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            ClipData clipData = ClipData.newPlainText(null, s);

            // 把数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clipData);
            ToastUtils.showBottomToast("复制成功: " + s);
        } else if (view.equals(mBinding.setNote)) {
            startNewActicty(new Intent(context, UserInfoSetNoteActivity.class)
                    .putExtra("friendId", friendId)
                    .putExtra("nickname",mFriendSearchBean.getNickName()));
        } else if (view.equals(mBinding.friendCircle)) {
            boolean isFriend = true;
            // isFriend is true exactly when the flag is "0", the same convention showData uses; a
            // flag of "1" sends false.
            if (mFriendSearchBean.getIsFriend().equals("0")) {
                isFriend = true;
            } else {
                isFriend = false;
            }
            startNewActicty(new Intent(context, FriendCircleMyActivity.class)
                    .putExtra("userId", "" + mFriendSearchBean.getUserId())
                    .putExtra("isFriend", isFriend));
        } else if (view.equals(mBinding.shareName)) {
            // The card carries the user id as a string, the nickname, the avatar and the
            // membership level; position 1 is the same extra that the sendMsg branch passes.
            CustomNameBean userInfo = new CustomNameBean(""+mFriendSearchBean.getUserId(),mFriendSearchBean.getNickName(),mFriendSearchBean.getHeadImg(),mFriendSearchBean.getMembershipLevelId());
            startNewActicty(new Intent(context, UserInfoShareChooseActivity.class)
                    .putExtra("position",1)
                    .putExtra("userInfo",userInfo));
        } else if (view.equals(mBinding.moreMsg)) {
            startNewActicty(new Intent(context, UserInfoMoreMsgActivity.class)
                    .putExtra("friendId", friendId));
        } else if (view.equals(mBinding.addFriend)) {
            startNewActicty(new Intent(context, UserInfoAddFriendActivity.class)
                    .putExtra("addMode", addMode)
                    .putExtra("friendId", friendId));
        } else if (view.equals(mBinding.sendMsg)) {
            // Unlike the other branches, this one checks for a loaded profile and shows an error
            // toast if none has arrived yet.
            if (mFriendSearchBean != null) {
                CustomNameBean userInfo = new CustomNameBean(""+mFriendSearchBean.getUserId(),mFriendSearchBean.getNickName(),mFriendSearchBean.getHeadImg(),mFriendSearchBean.getMembershipLevelId());
                startNewActicty(new Intent(context, OnlineChatActivity.class)
                        .putExtra("userInfo",userInfo)
                        .putExtra("position",1));
            } else {
                ToastUtils.showMidToast("数据异常");
            }
        } else if (view.equals(mBinding.baseTitle.ivActionRight)) {
            // The menu icon is made visible only for friends, so this settings screen is reached
            // only from a friend's profile.
            startNewActicty(new Intent(context, UserInfoDataSettingActivity.class)
                    .putExtra("friendId", friendId));
        }
    }

    /**
     * 根据id获取好友
     */
    private void getFriend() {
        // On success the profile goes to showData; on failure the views keep their previous
        // contents and a toast shows the error text.
        UserRequest.getFriendById(context, "" + friendId, new BaseObserverMsg<FriendSearchBean>(context, true) {
            @Override
            public void onSuccessMsg(FriendSearchBean data, String msg) {
                showData(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("数据获取异常：" + errorMsg);
            }
        });
    }

    /**
     * 根据myId获取用户信息  查询的是自己的信息
     */
    private void getUserInfoByMyId() {
        UserRequest.getUserInfoByMyId(context, myid, new BaseObserver<FriendSearchBean>(context, true) {
            @Override
            public void onSuccess(FriendSearchBean data) {
                // Copies the user id into friendId so that, in self mode, the note, more-info,
                // add-friend and settings screens still get an id.
                friendId = "" + data.getUserId();
                showData(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast("数据获取异常：" + errorMsg);
            }
        });
    }

    /**
     * 显示页面数据
     * @param data
     */
    private void showData(FriendSearchBean data) {
        // A null profile leaves both the views and mFriendSearchBean unchanged.
        if (data == null) {
            return;
        }
        mFriendSearchBean = data;
        //好友备注
        if (StringUtil.isEmpty(data.getFriendRemarks())) {
            mBinding.remark.setVisibility(View.GONE);
        } else {
            mBinding.remark.setVisibility(View.VISIBLE);
            mBinding.remark.setText(data.getFriendRemarks());
        }

        // 昵称
        if (!StringUtil.isEmpty(data.getNickName())) {
            mBinding.nickname.setVisibility(View.VISIBLE);
            mBinding.nickname.setText("昵称：" + data.getNickName());
        } else {
            mBinding.nickname.setVisibility(View.GONE);
        }


        //myId
        mBinding.userid.setText("" + data.getMyId());

        //地址
        String s = data.getProvince() + data.getCity();
        // Province and city are joined with no separator, e.g. province "A" and city "B" show as
        // "地区AB"; the row is hidden only when the joined text is empty.
        if (StringUtil.isEmpty(s)) {
            mBinding.address.setVisibility(View.GONE);
        } else {
            mBinding.address.setVisibility(View.VISIBLE);
            mBinding.address.setText("地区" + s);
        }

        //头像
        String headImg = data.getHeadImg();
        if (StringUtil.isEmpty(headImg)) {
            mBinding.header.setImageResource(R.drawable.all_default_header);
        } else if (headImg.startsWith("http")) {
            GlideUtils.loadRadiusImg(context, headImg, mBinding.header, R.drawable.all_default_header, 10);
        } else {
            GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + headImg, mBinding.header, R.drawable.all_default_header, 10);
        }


        // 朋友圈  分享名片可以直接显示，私聊  更多消息中推删除等内容  判断条件0是好友，1不是好友
        mBinding.friendCircle.setVisibility(View.VISIBLE);
        mBinding.shareName.setVisibility(View.VISIBLE);
        // Friends get the note, more-info and menu actions plus send message, which is hidden when
        // the profile's userId equals userInfo's; non-friends get only add friend next to the
        // always-visible circle and share buttons.
        if (data.getIsFriend().equals("0")) {
            mBinding.addFriend.setVisibility(View.GONE);
            mBinding.baseTitle.ivActionRight.setVisibility(View.VISIBLE);
            mBinding.setNote.setVisibility(View.VISIBLE);
            mBinding.moreMsg.setVisibility(View.VISIBLE);
            if (mFriendSearchBean.getUserId() == userInfo.getUserid()) {//如果查出来自己是自己好友 但是最后还是把发消息图标藏起来  你不能和你自己发消息
                mBinding.sendMsg.setVisibility(View.GONE);
            } else {
                mBinding.sendMsg.setVisibility(View.VISIBLE);
            }

        } else {
            mBinding.addFriend.setVisibility(View.VISIBLE);
            mBinding.sendMsg.setVisibility(View.GONE);
            mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
            mBinding.setNote.setVisibility(View.GONE);
            mBinding.moreMsg.setVisibility(View.GONE);
        }

        int memberShipDrawable = MemberShipUtil.getMemberShipDrawable(mFriendSearchBean.getMembershipLevelId());
        // MemberShipUtil returns -1 when the level has no badge, and the badge view is hidden in
        // that case.
        if (memberShipDrawable == -1) {
            mBinding.tvMembershipLevel.setVisibility(View.GONE);
        } else {
            mBinding.tvMembershipLevel.setVisibility(View.VISIBLE);
            mBinding.tvMembershipLevel.setImageResource(memberShipDrawable);
        }

        List<String> list = new ArrayList<>();
        list.add("" + data.getUserId());
        // Runs a ZIM user query for the loaded profile's userId each time a profile is shown.
        ZIMManager.sharedInstance().queryUsersInfo(list, new ZIMUsersInfoQueriedCallback() {
            @Override
            public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {

                }
            }
        });

    }


}
