/*
 * Shows a group chat's settings screen. On every resume it fetches the group info, member count
 * and the current user's role from the ZIM SDK, and asks the app server whether the user is an
 * admin. The results fill the title, name, notice, do-not-disturb switch and a five-column member
 * grid. The member list is queried only after the admin answer arrives, because getGroupMember
 * trims the list using the same isManage and isMax flags the adapter receives. Rows open
 * sub-screens carrying groupId or run the rename, mute and leave flows, and a rename is applied in
 * ZIM first and then reported to the app server. Async callbacks write the shared fields
 * groupName, num and isGroupLeader, so the title shows whichever query wrote it last.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.adapter.ImageChooseAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatGroupMenuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the Logcat entries written by the role and admin checks.
     */
    private static final String TAG = "OnlineChatGroupMenuActi";
    ActivityOnlineChatGroupMenuBinding mBinding;
    /**
     * groupName and groupNotice stay null until queryGroupInfo succeeds, yet they are already
     * passed as extras to sub-screens before that.
     */
    String groupId, groupName, groupNotice;
    /**
     * Last status read from group info; it is only compared with NOTIFY to decide the switch
     * state.
     */
    ZIMGroupMessageNotificationStatus notificationStatus;
    ImageChooseAdapter mAdapter;
    /**
     * Starts as the empty list handed to the adapter; getGroupMember replaces the reference, and
     * setMemberClick indexes into it, so its positions must match what the adapter was last given.
     */
    List<ZIMGroupMemberInfo> mZIMGroupMemberInfos = new ArrayList<>();
    /**
     * Read from the "userInfo" extra; its nickname is the title until group info arrives and is
     * compared with the ZIM group name.
     */
    CustomNameBean toUserInfo;
    /**
     * Defaults are admin, not full and not owner; isManage and isGroupLeader are rewritten by
     * async queries on each resume, while isMax is not assigned anywhere in this class.
     */
    boolean isManage = true,//是否管理员
            isMax = false,//是否人数已上限
            isGroupLeader = false;//是否群主

    /**
     * Member count from queryGroupMemberCount, 0 until it returns; shown in the title and passed
     * to the "more" screen.
     */
    int num = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatGroupMenuBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // toUserInfo must be present, since its nickname is read on the next line.
        groupId = getIntent().getStringExtra("groupId");
        toUserInfo = (CustomNameBean) getIntent().getSerializableExtra("userInfo");
        // The title first shows a zero count in full-width brackets; the count and info queries
        // later rewrite it with ASCII brackets.
        mBinding.baseTitle.tvActionBar.setText(toUserInfo.getNickname() + "（0）");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter gets the flag values as they stand now; later changes reach it only through
        // notifyDataSetChanged in getGroupMember.
        mAdapter = new ImageChooseAdapter(this, mZIMGroupMemberInfos, isManage, isMax);

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so edits made in sub-screens appear on return; the four calls are
        // independent and async, and only isGroupAdmin chains a further query.
        queryGroupInfo();
        queryGroupMemberCount();
        isGroupLeader();
        isGroupAdmin();
    }

    @Override
    protected void initListerner() {
        mBinding.more.setOnClickListener(this::onClick);
        mBinding.operate1.setOnClickListener(this::onClick);
        mBinding.operate2.setOnClickListener(this::onClick);
        mBinding.operate3.setOnClickListener(this::onClick);
        mBinding.operate4.setOnClickListener(this::onClick);
        mBinding.operate5.setOnClickListener(this::onClick);
        mBinding.operate6.setOnClickListener(this::onClick);
        mBinding.operate7.setOnClickListener(this::onClick);

        // Add and delete open the same manager screen with position 1 or 2; delete also passes
        // isGroupLeader, and neither passes the tapped index.
        mAdapter.setOnAddListener(new ImageChooseAdapter.OnAddListener() {
            @Override
            public void setAddListener() {
                startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("position", 1));
            }

            @Override
            public void setDeleteListener(int position) {
                startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("isGroupLeader", isGroupLeader)
                        .putExtra("position", 2));
            }

            @Override
            public void setMemberClick(int position) {
                // The member's userID is passed as a string under "friendId".
                startNewActicty(new Intent(context, UserInfoActivity.class)
                        .putExtra("friendId", "" + mZIMGroupMemberInfos.get(position).userID));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mBinding.more)) {//查看更多
            // The name carries the count, e.g. groupName "Team" and num 12 give "Team(12)".
            startNewActicty(new Intent(context, OnlineChatGroupMenuMoreActivity.class)
                    .putExtra("groupName", groupName + "(" + num + ")")
                    .putExtra("isManager", isManage)//是否管理员
                    .putExtra("isGroupLeader", isGroupLeader)//是否群主
                    .putExtra("groupId", groupId));
        } else if (v.equals(mBinding.operate1)) {//编辑群名称
            // Opens the rename dialog only after the server grants permission.
            canModifyGroupName();
        } else if (v.equals(mBinding.operate2)) {//展示群二维码
            startNewActicty(new Intent(context, Main4SettingQrActivity.class)
                    .putExtra("position", 2)
                    .putExtra("groupName", groupName)
                    .putExtra("groupId", groupId)
            );
        } else if (v.equals(mBinding.operate3)) {//群公告
            startNewActicty(new Intent(context, OnlineChatGroupMenuNoticeActivity.class)
                    .putExtra("groupNotice", groupNotice)
                    .putExtra("groupId", groupId));
        } else if (v.equals(mBinding.operate4)) {//群管理员(群主可编辑)
            startNewActicty(new Intent(context, OnlineChatGroupMenuManagerActivity.class)
                    .putExtra("groupId", groupId));
        } else if (v.equals(mBinding.operate5)) {//消息免打扰
            // The switch is not toggled here: the opposite of its current state is requested, and
            // switch1 changes only when the success path re-reads group info, e.g. unchecked →
            // DO_NOT_DISTURB → re-read → checked.
            setNoticeStatus(!mBinding.switch1.isChecked());
        } else if (v.equals(mBinding.operate6)) {//聊天记录
            startNewActicty(new Intent(context, OnlineChatGroupMenuRecordsActivity.class)
                    .putExtra("groupId", groupId));
        } else if (v.equals(mBinding.operate7)) {//退出群聊
            BaseTipDialog dialog = new BaseTipDialog(context);
            // An owner cannot leave directly; both buttons only close the tip.
            if (isGroupLeader) {
                dialog.showDialog1("转让群主后方可退出群聊", "取消", "确认"
                        , new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                dialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                dialog.hideDialog();
                            }
                        });
            } else {
                // Non-owners get a confirmation dialog before the exit request.
                leaveGroup();
            }
        }
    }

    /**
     * 是否群主
     */
    private void isGroupLeader() {
        // Looks up the logged-in user's membership through the inherited userInfo field; inside
        // the callback, the parameter of the same name shadows it.
        ZIMManager.sharedInstance().queryGroupMemberInfo("" + userInfo.getUserid(), groupId
                , new ZIMGroupMemberInfoQueriedCallback() {
                    @Override
                    public void onGroupMemberInfoQueried(String groupID, ZIMGroupMemberInfo userInfo, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            Log.d(TAG, "是否群主：" + userInfo.memberRole);
                            //成员角色，1 -> 群主
                            if (userInfo.memberRole == 1) {
                                isGroupLeader = true;
                                mBinding.operate4.setVisibility(View.VISIBLE);
                                mBinding.operate4Line.setVisibility(View.VISIBLE);
                            } else {
                                isGroupLeader = false;
                                mBinding.operate4.setVisibility(View.GONE);
                                mBinding.operate4Line.setVisibility(View.GONE);
                            }
                        } else {
                            // On failure the flag and row visibility keep earlier values, so on
                            // first load the user is treated as a non-owner.
                            Log.e(TAG, "群成员角色获取失败，默认为非群主");
                        }
                    }
                });
    }

    /**
     * 是否群管理员
     */
    private void isGroupAdmin() {
        UserRequest.isGroupAdmin(context, groupId, new BaseObserverMsg<String>(context, false) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                Log.d(TAG, "是否群管理员：" + data);
                // The string "0" marks an admin and any other value a non-admin; the member list
                // is fetched only after this, so getGroupMember trims with the fresh flag.
                if (data.equals("0")) isManage = true;
                else isManage = false;
                getGroupMember();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure getGroupMember is not called, so the grid keeps its earlier contents.
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }

    /**
     * 群名称是否可修改
     */
    private void canModifyGroupName() {
        // Any success response is taken as permission and opens an edit box prefilled with the
        // current name; any failure is reported as missing permission.
        UserRequest.canModifyGroupName(context, groupId, new BaseObserverMsg<String>(context, false) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                BaseTipEdtDialog dialog = new BaseTipEdtDialog(context);
                dialog.showDialog("修改群名", groupName, "取消", "确认", new BaseTipEdtDialog.OnClickListener() {
                    @Override
                    public void confirm(String data) {
                        // Empty input keeps the dialog open.
                        if (StringUtil.isEmpty(data)) {
                            ToastUtils.showMidToast("群聊名称不能为空");
                            return;
                        }
                        // The dialog is passed on so it closes only after ZIM confirms the rename.
                        updateGroupName(data, dialog);
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("您没有修改群名的权限！");
            }
        });
    }

    /**
     * 设置群消息免打扰状态
     */
    private void setNoticeStatus(boolean checked) {
        // checked true requests DO_NOT_DISTURB; false keeps NOTIFY.
        ZIMConversationNotificationStatus status = ZIMConversationNotificationStatus.NOTIFY;
        if (checked) status = ZIMConversationNotificationStatus.DO_NOT_DISTURB;
        ZIMManager.sharedInstance().setConversationNotificationStatus(status, groupId, ZIMConversationType.GROUP
                , new ZIMConversationNotificationStatusSetCallback() {
                    @Override
                    public void onConversationNotificationStatusSet(String conversationID, ZIMConversationType conversationType, ZIMError errorInfo) {
                        if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                            // Re-reads group info so the switch reflects the stored status.
                            queryGroupInfo();
                        } else {
                            ToastUtils.showMidToast("消息免打扰设置失败：" + errorInfo.message);
                        }
                    }
                });
    }


    /**
     * 查询群成员
     */
    private void getGroupMember() {
        // Requests one page of up to 20 members from the start; the nextFlag returned is not used,
        // so later pages are never loaded.
        ZIMGroupMemberQueryConfig config = new ZIMGroupMemberQueryConfig();
        config.count = 20;
        config.nextFlag = 0;
        ZIMManager.sharedInstance().queryGroupMemberList(groupId, config
                , new ZIMGroupMemberListQueriedCallback() {
                    @Override
                    public void onGroupMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {
                        // The reference is replaced by the SDK's list, which is what the adapter
                        // receives below.
                        mZIMGroupMemberInfos = userList;
                        // Trims to leave grid cells free. Removing index 19 before 18 keeps index
                        // 18 valid. With 20 members, admin and not full, both go and 18 remain;
                        // with 20 members, non-admin and not full, only index 18 goes and 19
                        // remain; with 19 members and not full, index 18 goes and 18 remain.
                        if (userList.size() == 20) {
                            if (isManage) mZIMGroupMemberInfos.remove(19);
                            if (!isMax) mZIMGroupMemberInfos.remove(18);
                        } else if (userList.size() == 19) {
                            if (!isMax) mZIMGroupMemberInfos.remove(18);
                        }
                        // The adapter's own notifyDataSetChanged takes the new list and both
                        // flags.
                        mAdapter.notifyDataSetChanged(mZIMGroupMemberInfos, isManage, isMax);
                    }
                });
    }

    /**
     * 退出群聊
     */
    private void leaveGroup() {
        // Cancel only closes the dialog; confirm sends the exit request.
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("确认退出群聊", "取消", "确定"
                , new BaseTipDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        dialog.hideDialog();
                    }

                    @Override
                    public void confirm() {
                        // Removes the logged-in user's ID from the group on the app server.
                        UserRequest.exitGroup(context, groupId, "" + userInfo.getUserid(), new BaseObserver<String>(context, true) {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.showMidToast("退出群聊");
                                // On success it closes the OnlineChatActivity screen and then this
                                // one.
                                ActivityManagerUtil.finishSingleActivityByClass(OnlineChatActivity.class);
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                // On failure the user stays on this screen.
                                ToastUtils.showMidToast("退出群聊失败：" + errorMsg);
                            }
                        });
                    }
                });
    }

    /**
     * 查询群成员总数
     */
    private void queryGroupMemberCount() {
        ZIMManager.sharedInstance().queryGroupMemberCount(groupId, new ZIMGroupMemberCountQueriedCallback() {
            @Override
            public void onGroupMemberCountQueried(String groupID, int count, ZIMError errorInfo) {
                // The count is stored without checking errorInfo; the title uses groupName once
                // loaded, otherwise the nickname, e.g. "Team(5)".
                num = count;
                mBinding.baseTitle.tvActionBar.setText((groupName != null ? groupName : toUserInfo.getNickname()) + "(" + num + ")");
            }
        });
    }

    /**
     * 查询群信息
     */
    private void queryGroupInfo() {
        ZIMManager.sharedInstance().queryGroupInfo(groupId, new ZIMGroupInfoQueriedCallback() {
            @Override
            public void onGroupInfoQueried(ZIMGroupFullInfo groupInfo, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    groupName = groupInfo.baseInfo.groupName;
                    mBinding.groupName.setText(groupName);
                    mBinding.baseTitle.tvActionBar.setText(groupName + "(" + num + ")");
                    groupNotice = groupInfo.groupNotice;
                    mBinding.groupNotice.setText(groupNotice);
                    notificationStatus = groupInfo.notificationStatus;
                    // Any status other than NOTIFY shows the switch as checked.
                    if (notificationStatus == ZIMGroupMessageNotificationStatus.NOTIFY) {
                        mBinding.switch1.setChecked(false);
                    } else {
                        mBinding.switch1.setChecked(true);
                    }

                    // If the ZIM name differs from the nickname passed in, the name is re-applied
                    // with a null dialog. That sets the nickname and reports the name to the
                    // server, so later resumes find them equal and skip this call.
                    if (!groupName.equals(toUserInfo.getNickname())) {
                        updateGroupName(groupName, null);
                    }
                } else {
                    ToastUtils.showMidToast("查询群资料失败：" + errorInfo.message);
                }
            }
        });
    }

    /**
     * 修改群名称
     */
    private void updateGroupName(String data, BaseTipEdtDialog dialog) {
        // ZIM is updated first; only on success are the local name, nickname and title changed and
        // the server told.
        ZIMManager.sharedInstance().updateGroupName(data, groupId, new ZIMGroupNameUpdatedCallback() {
            @Override
            public void onGroupNameUpdated(String groupID, String newGroupName, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    // dialog is null when called from queryGroupInfo.
                    if (dialog != null) dialog.hideDialog();
                    groupName = newGroupName;
                    mBinding.groupName.setText(groupName);
                    toUserInfo.setNickname(groupName);
                    mBinding.baseTitle.tvActionBar.setText(toUserInfo.getNickname() + "（" + num + "）");
                    // The server call sends the groupName field, which now holds newGroupName.
                    modifyGroupName(data);
                } else {
                    ToastUtils.showMidToast("修改群名失败：" + errorInfo.message);
                }
            }
        });
    }

    /**
     * Reports the rename to the app server; both outcomes are ignored, so a failure here leaves
     * ZIM and the server out of step.
     */
    private void modifyGroupName(String newName) {
        UserRequest.modifyGroupName(context, groupId, groupName, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }


}
