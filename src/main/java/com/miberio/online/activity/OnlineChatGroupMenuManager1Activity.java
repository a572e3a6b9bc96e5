/*
 * Lets the user pick people for one of five group actions, chosen by the intent's "position"
 * extra: inviting friends, kicking members, adding or removing admins, or handing ownership to
 * another member. A load queries up to 2000 group members from ZIM into mZIMGroupMemberInfos.
 * Depending on the mode, that result is then narrowed against the backend friend list, the backend
 * admin list or the id from userInfo. Whichever list remains becomes datalist and is handed to the
 * adapter. Typing in the search box re-runs this chain, using ZIM's local member search in the
 * member modes. The title bar's right button sends the selection to the backend or to ZIM and
 * closes the screen on success.
 */
package com.miberio.online.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.GroupMemberBean;
import com.miberio.online.beans.body.GroupAdminBean;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuManager1Binding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.zim.ZIMManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMembersSearchedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除/添加群成员
 * 分五类：1添加群成员（邀请成员），2删除群成员（踢人），3添加群管理员
 *4.删除群管理员
 * 5转移新群主
 *
 * type 1 邀请的好友范围为好友列表，而不是群好友列表
 *
 */


public class OnlineChatGroupMenuManager1Activity extends BaseActivity {

    /**
     * Log tag for the query and kick callbacks; Android log tags are conventionally kept within 23
     * characters.
     */
    private static final String TAG = "OnlineChatGroupMenuMana";

    ActivityOnlineChatGroupMenuManager1Binding mBinding;

    /**
     * The list currently on screen. It is reassigned to mZIMGroupMemberInfos, mAddressList or
     * mGroupAdminList rather than copied, so clearing one of those lists also empties the visible
     * rows.
     */
    List<GroupMemberBean.DataBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;
    String groupId;
    /**
     * Current search text. It is null until the first text change, and it is passed as a filter to
     * the backend friend and admin requests.
     */
    String content;
    /**
     * Mode from the intent, 1 to 5. It decides the title texts, single- versus multi-select, and
     * which filtering chain a load follows.
     */
    int type;
    /**
     * Read only when type is 2. It lets getGroupAdminList skip the admin request entirely.
     */
    boolean isGroupLeader;

    /**
     * Selected row index for the single-select modes 3 and 5. The value -1 means nothing is
     * chosen, and the action button checks it against the list bounds before use.
     */
    int curPosition = -1;//单选用的

    /**
     * Raw group members from the latest ZIM query or search. Every bean is created unchecked, so
     * each reload or search drops earlier multi-select ticks.
     */
    List<GroupMemberBean.DataBean> mZIMGroupMemberInfos = new ArrayList<>();
    /**
     * Friends who are not yet in the group, shown in mode 1.
     */
    List<GroupMemberBean.DataBean> mAddressList = new ArrayList<>();
    /**
     * Admins returned by the backend. In mode 4 it becomes the displayed list itself, after the
     * user's own entry is removed.
     */
    List<GroupMemberBean.DataBean> mGroupAdminList = new ArrayList<>();
    List<GroupMemberBean.DataBean> mGroupAdminList_NO = new ArrayList<>();

    @Override
    protected View getView() {
        // View binding is inflated here, before initView runs, so that every mBinding access
        // afterwards is non-null.
        mBinding = ActivityOnlineChatGroupMenuManager1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Group id used by every ZIM call and backend request on this screen.
        groupId = getIntent().getStringExtra("groupId");
        
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);

        // A missing "position" extra defaults to 1, so the screen then opens in invite-friends
        // mode.
        type = getIntent().getIntExtra("position", 1);

        if (type == 1) {
            mBinding.baseTitle.tvActionBar.setText("选择好友");
            mBinding.baseTitle.tvActionBarRightText.setText("完成");
        } else if (type == 2) {
            // Only mode 2 reads this flag; in every other mode it keeps its default of false.
            isGroupLeader = getIntent().getBooleanExtra("isGroupLeader", false);
            mBinding.baseTitle.tvActionBar.setText("选择成员");
            mBinding.baseTitle.tvActionBarRightText.setText("删除");
        } else if (type == 3) {
            mBinding.baseTitle.tvActionBar.setText("添加群管理员");
            mBinding.baseTitle.tvActionBarRightText.setText("完成");
        } else if (type == 4) {
            mBinding.baseTitle.tvActionBar.setText("删除群管理员");
            mBinding.baseTitle.tvActionBarRightText.setText("删除");
        } else if (type == 5) {
            mBinding.baseTitle.tvActionBar.setText("选择新群主");
            mBinding.baseTitle.tvActionBarRightText.setText("完成");
        }

        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能


        // The row binder reads the outer datalist field, not its own constructor argument. That is
        // why every later swap of datalist is paired with setData on the adapter, keeping both
        // pointing at the same list.
        mCommonAdapter = new CommonAdapter<GroupMemberBean.DataBean>(context, R.layout.item_online_chat_group_menu_manager1, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

                GroupMemberBean.DataBean bean = datalist.get(position);

                TextView name = holder.getView(R.id.name);
                name.setText(bean.getUserNickName());

                ImageView header = holder.getView(R.id.header);

                // An empty avatar URL gets the bundled default header image instead of a network
                // load.
                String url = bean.getHeadImg();
                if (StringUtil.isEmpty(url)) {
                    header.setImageResource(R.drawable.all_default_header);
                } else {
                    // Absolute URLs are loaded as-is, while relative paths are prefixed with
                    // Constants.baseImgUrl. For example, "avatar/1.png" becomes
                    // Constants.baseImgUrl + "avatar/1.png". Either way the image is drawn with a
                    // corner radius of 10.
                    if (url.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, url, header,R.drawable.ic_empty_dracula, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + url, header,R.drawable.ic_empty_dracula, 10);
                    }
                }

                ImageView checkBox = holder.getView(R.id.checkbox);
                // Modes 3 and 5 draw the tick from curPosition, so at most one row is ever shown
                // as selected. The other modes use each bean's own checked flag, which allows any
                // number of rows.
                if (type == 3 || type == 5) {
                    if (curPosition == position) {
                        checkBox.setImageResource(R.drawable.all_select_true);
                    } else {
                        checkBox.setImageResource(R.drawable.all_select_false);
                    }
                } else {
                    if (bean.isChecked()) {
                        checkBox.setImageResource(R.drawable.all_select_true);
                    } else {
                        checkBox.setImageResource(R.drawable.all_select_false);
                    }
                }

            }
        };

        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);

        // These calls come after the earlier ones and override them, so pull-down refresh ends up
        // disabled while load-more stays enabled.
        mBinding.refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
    }

    @Override
    protected void initData() {

        // The first load runs while content is still null, so the backend requests made further
        // down the chain get no keyword.
        getGroupMember();
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                content = s.toString();

                // Clearing the box reloads the whole member list through getGroupMember, in every
                // mode.
                if (TextUtils.isEmpty(content)) {

                    getGroupMember();

                } else {
                    // Mode 1 lists friends rather than group members. It therefore re-runs the
                    // full member query, and getAddressMember then sends content to the
                    // friend-list request as its filter.
                    if (type == 1) {//邀请成员用的是好友不是群好友
                        getGroupMember();
                    }else {
                        // Modes 2 to 5 search ZIM's local member data by the typed keyword instead
                        // of querying the server.
                        getGroupMemberByContent();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Single-select only records the index. The full redraw below then clears the tick
                // on the previously chosen row.
                if (type == 3 || type == 5) {
                    curPosition = position;
                } else {
                    GroupMemberBean.DataBean bean = datalist.get(position);
                    // Toggles the bean in place. The set call puts back the same object at the
                    // same index.
                    bean.setChecked(!bean.isChecked());
                    datalist.set(position, bean);
                }
                mCommonAdapter.notifyDataSetChanged();
            }
        });
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type == 1) {//邀请成员
                    // Builds a comma-separated id string from the ticked rows. For example, ticked
                    // users 7 and 9 give "7,9", and one ticked user gives just "7".
                    String members = "";
                    for (GroupMemberBean.DataBean bean : datalist) {
                        if (bean.isChecked()) {
                            if (StringUtil.isEmpty(members)) {
                                members += bean.getUserId();
                            } else {
                                members += "," + bean.getUserId();
                            }
                        }
                    }
                    inviteToGroup(members);
                } else if (type == 2) {//踢人

                    // ZIM's kick call takes a list of ids, so the ticked ids are collected into an
                    // ArrayList instead of a joined string.
                    ArrayList<String> list = new ArrayList<>();
                    for (GroupMemberBean.DataBean bean : datalist) {
                        if (bean.isChecked()) {
                            list.add(bean.getUserId());
                        }
                    }
                    kickGroupMembers(list);

                } else if (type == 3) {//添加管理员

                    // Returns without doing anything when no row has been picked (-1), or when the
                    // index no longer fits the current list after a reload.
                    if (curPosition < 0 || curPosition >= datalist.size()) {
                        return;
                    }
                    // The request body pairs the group id with the chosen member's id, converted
                    // to a string by the "" concatenation.
                    GroupAdminBean bean = new GroupAdminBean(groupId, "" + datalist.get(curPosition).getUserId());
                    addGroupAdmin(bean);

                } else if (type == 4) {//删除管理员
                    // Same comma-joined id format as the invite branch; the backend delete call
                    // receives it as a single string.
                    String members = "";
                    for (GroupMemberBean.DataBean bean : datalist) {
                        if (bean.isChecked()) {
                            if (StringUtil.isEmpty(members)) {
                                members += bean.getUserId();
                            } else {
                                members += "," + bean.getUserId();
                            }
                        }
                    }
                    deleteGroupAdmin(members);
                } else if (type == 5) {//转移群主

                    if (curPosition < 0 || curPosition >= datalist.size()) {
                        return;
                    }
                    // Ownership is handed over only after the user confirms the dialog, which
                    // names the chosen member by nickname.
                    BaseTipDialog dialog = new BaseTipDialog(context);
                    dialog.showDialog1("确定选择" + datalist.get(curPosition).getUserNickName() + "为新群主，你将自动放弃群主身份", "取消", "确认", new BaseTipDialog.OnClickListener() {
                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }

                        @Override
                        public void confirm() {
                            dialog.hideDialog();
                            // curPosition is read again at confirm time, so it points at whatever
                            // row is selected when the button is pressed.
                            transferGroupOwner("" + datalist.get(curPosition).getUserId());
                        }
                    });

                }

            }
        });
    }

    /**
     * 获取群成员列表
     */
    private void getGroupMember() {


        // A single request from the first page, flag 0, for up to 2000 members. The nextFlag it
        // returns is not used to fetch more.
        ZIMGroupMemberQueryConfig config = new ZIMGroupMemberQueryConfig();
        config.count = 2000;
        config.nextFlag = 0;
        ZIMManager.sharedInstance().queryGroupMemberList(groupId, config, new ZIMGroupMemberListQueriedCallback() {
            @Override
            public void onGroupMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {

                // The list is cleared before the error check. If datalist currently aliases this
                // list, the redraw shows no rows, and a failed query leaves them empty.
                mZIMGroupMemberInfos.clear();
                mCommonAdapter.notifyDataSetChanged();

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    if (userList != null) {
                        for (ZIMGroupMemberInfo info : userList) {
                            GroupMemberBean.DataBean bean = new GroupMemberBean.DataBean(info.userID, info.userName, info.memberAvatarUrl, false);
                            mZIMGroupMemberInfos.add(bean);
                        }
                    }

                    // Each mode continues differently from here. Mode 1 diffs the list against
                    // friends, modes 2 to 4 go through the admin list, and mode 5 only drops the
                    // user's own entry.
                    if (type == 1) {//好友列表
                        getAddressMember();
                    } else if (type == 2 || type == 3 || type == 4) {
                        getGroupAdminList();
                    } else if (type == 5) {//剔除自己
                        for (int j = 0; j < mZIMGroupMemberInfos.size(); j++) {
                            // Removes the first member whose id equals userInfo's id, so the user
                            // cannot pick themselves as the new owner. The loop breaks right after
                            // removing, which keeps the index loop valid.
                            if (mZIMGroupMemberInfos.get(j).getUserId().equals("" + userInfo.getUserid())) {
                                mZIMGroupMemberInfos.remove(j);
                                break;
                            }
                        }
                        datalist = mZIMGroupMemberInfos;
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }

                } else {
                    Log.d(TAG, "数据获取异常: " + errorInfo.code);
                    Log.d(TAG, "数据获取异常: " + errorInfo.message);
                    ToastUtils.showMidToast("数据获取异常:" + errorInfo.message);
                }

            }
        });
    }

    private void getGroupMemberByContent() {


        // The search returns at most 30 hits. It matches the typed text against both user names
        // and group nicknames, with content as its only keyword.
        ZIMGroupMemberSearchConfig config = new ZIMGroupMemberSearchConfig();
        config.count = 30;
        config.nextFlag = 0;
        config.isAlsoMatchGroupMemberNickname = true;
        config.keywords.add(content);

        ZIMManager.sharedInstance().searchLocalGroupMembers(groupId, config, new ZIMGroupMembersSearchedCallback() {
            @Override
            public void onGroupMembersSearched(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {

                // As in the full query, the old results are cleared before the outcome is known.
                // Mode 1 never reaches this callback because it always goes through
                // getGroupMember.
                mZIMGroupMemberInfos.clear();

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    if (userList != null) {
                        for (ZIMGroupMemberInfo info : userList) {
                            GroupMemberBean.DataBean bean = new GroupMemberBean.DataBean(info.userID, info.userName, info.memberAvatarUrl, false);
                            mZIMGroupMemberInfos.add(bean);
                        }
                    }

                    if (type == 2 || type == 3 || type == 4) {
                        getGroupAdminList();
                    } else if (type == 5) {//剔除自己
                        for (int j = 0; j < mZIMGroupMemberInfos.size(); j++) {
                            if (mZIMGroupMemberInfos.get(j).getUserId().equals("" + userInfo.getUserid())) {
                                mZIMGroupMemberInfos.remove(j);
                                break;
                            }
                        }
                        datalist = mZIMGroupMemberInfos;
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }

                } else {
                    Log.d(TAG, "数据获取异常: " + errorInfo.code);
                    Log.d(TAG, "数据获取异常: " + errorInfo.message);
                    ToastUtils.showMidToast("数据获取异常:" + errorInfo.message);
                }

            }
        });
    }

    /**
     * 获取好友列表，并剔除已在群内的好友
     */
    private void getAddressMember() {

        // Depends on mZIMGroupMemberInfos having just been filled by getGroupMember, because the
        // friends found in it are removed below.
        UserRequest.getFriendList(context, "" + userInfo.getUserid(), content, new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean friendBean) {

                mAddressList.clear();
                mCommonAdapter.notifyDataSetChanged();

                // When the server returns no friends, setData is skipped. The list still shown is
                // whatever datalist held before, which may be mAddressList, just cleared and
                // redrawn above.
                if (friendBean != null && friendBean.getRows() != null && friendBean.getRows().size() > 0) {

                    for (FriendBean.DataBean bean : friendBean.getRows()) {
                        // Friend ids are numeric here and are turned into strings, so they can be
                        // compared with ZIM's string user ids.
                        GroupMemberBean.DataBean bean1 = new GroupMemberBean.DataBean(bean.getUserId() + "", bean.getUserNickName(), bean.getHeadImg(), false);
                        mAddressList.add(bean1);
                    }

                    // For each group member, the first matching friend is removed. For example,
                    // friends [A, B, C] with B already in the group leave [A, C]. The break stops
                    // after one removal per member.
                    for (GroupMemberBean.DataBean dataBean : mZIMGroupMemberInfos) {
                        for (int i = 0; i < mAddressList.size(); i++) {
                            if (dataBean.getUserId().equals("" + mAddressList.get(i).getUserId())) {
                                mAddressList.remove(i);
                                break;
                            }
                        }
                    }
                    Log.e(TAG, "dsadasd3: " + mAddressList.size());

                    // Rows are shown only after this filtering, and only when the server returned
                    // at least one friend.
                    datalist = mAddressList;
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }

    /**
     * 过滤出全部管理员列表
     */
    private void getGroupAdminList() {

        // A group owner kicking members sees everyone except themselves, with no backend call. Any
        // other mode-2 user, and every user in modes 3 and 4, goes through the backend admin list
        // first.
        if (type == 2 && isGroupLeader) {
            for (int i = 0; i < mZIMGroupMemberInfos.size(); i++) {
                if (mZIMGroupMemberInfos.get(i).getUserId().equals("" + userInfo.getUserid())) {
                    mZIMGroupMemberInfos.remove(i);
                    break;
                }
            }
            datalist = mZIMGroupMemberInfos;
            mCommonAdapter.setData(datalist);
            mCommonAdapter.notifyDataSetChanged();
        } else {
            // The current search text is sent along, so the backend may return only the admins
            // that match it.
            UserRequest.getGroupAdminList(context, groupId, content, new BaseObserverMsg<GroupMemberBean>(context, true) {
                @Override
                public void onSuccessMsg(GroupMemberBean listMsgBean, String msg) {

                    mGroupAdminList.clear();
                    // The backend returns admins as an array. Each one is copied into
                    // mGroupAdminList, replacing the previous contents.
                    GroupMemberBean.DataBean[] beans = listMsgBean.getRows();
                    for (GroupMemberBean.DataBean bean : beans) {
                        mGroupAdminList.add(bean);
                    }

                    // A kicker who is not the owner cannot remove admins, so every admin is taken
                    // out of the member list before it is shown.
                    if (type == 2) {//踢人过滤
                        for (GroupMemberBean.DataBean dataBean : mGroupAdminList) {
                            for (int i = 0; i < mZIMGroupMemberInfos.size(); i++) {
                                if (mZIMGroupMemberInfos.get(i).getUserId().equals("" + dataBean.getUserId())) {
                                    mZIMGroupMemberInfos.remove(i);
                                    break;
                                }
                            }
                        }
                        datalist = mZIMGroupMemberInfos;
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    } else if (type == 3) {//添加管理员过滤

                        // Mode 3 removes existing admins, so only ordinary members remain to be
                        // promoted. It uses the same first-match removal as the kick branch.
                        for (GroupMemberBean.DataBean dataBean : mGroupAdminList) {
                            for (int i = 0; i < mZIMGroupMemberInfos.size(); i++) {
                                if (mZIMGroupMemberInfos.get(i).getUserId().equals("" + dataBean.getUserId())) {
                                    mZIMGroupMemberInfos.remove(i);
                                    break;
                                }
                            }
                        }
                        datalist = mZIMGroupMemberInfos;
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    } else if (type == 4) {
                        // Mode 4 shows the admin list itself, minus the user's own entry, so the
                        // user cannot tick themselves for removal.
                        for (int i = 0; i < mGroupAdminList.size(); i++) {
                            if (mGroupAdminList.get(i).getUserId().equals("" + userInfo.getUserid())) {
                                mGroupAdminList.remove(i);
                                break;
                            }
                        }

                        // Both the field and the adapter are set to the same admin list, keeping
                        // the row binder and the click handler in step.
                        datalist = mGroupAdminList;
                        mCommonAdapter.setData(mGroupAdminList);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    ToastUtils.showMidToast("群管理员数据获取异常：" + errorMsg);
                }
            });
        }

    }

    /**
     * 邀请进群
     */
    private void inviteToGroup(String inviteUserIds) {

        // The ids arrive as one comma-joined string built by the action button.
        UserRequest.inviteToGroup(context, groupId, inviteUserIds, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String o, String msg) {
                // The screen closes only when the backend message equals this exact text. Any
                // other success message leaves the screen open with no toast.
                if (msg.equals("操作成功！")) {
                    ToastUtils.showMidToast("操作成功！");
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });


    }

    /**
     * 踢人--本地方式
     */
    private void kickGroupMembers(ArrayList<String> user_list) {

        // Kicks through ZIM directly. Success is judged by the overall error code, and the
        // per-user errorUserList is not examined.
        ZIMManager.sharedInstance().kickGroupMembers(user_list, groupId, new ZIMGroupMemberKickedCallback() {
            @Override
            public void onGroupMemberKicked(String groupID, ArrayList<String> kickedUserIDList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {

                // This log runs on every outcome, so it also records the message of a successful
                // call.
                Log.d(TAG, "被群主移出群聊：" + errorInfo.message);
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    ToastUtils.showMidToast("操作成功！");
                    finish();
                } else {
                    ToastUtils.showMidToast("操作异常：" + errorInfo.message);
                }
            }
        });
    }

    /**
     * 转移群主--本地方式
     *
     * @param userID 用户ID
     */
    private void transferGroupOwner(String userID) {

        // The backend change in modifyGroupLeader starts only from the success branch of this
        // callback.
        ZIMManager.sharedInstance().transferGroupOwner(userID, groupId, new ZIMGroupOwnerTransferredCallback() {
            @Override
            public void onGroupOwnerTransferred(String groupID, String toUserID, ZIMError errorInfo) {

                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    // Ownership is changed in ZIM first and only then on the backend. The screens
                    // close only once the backend has accepted the change.
                    modifyGroupLeader(userID);//后台转移群主

                } else {
                    ToastUtils.showMidToast("操作失败：" + errorInfo.message);
                }
            }
        });
    }

    /**
     * 转移群主-后台群主转移接口
     *
     * @param userId 用户ID
     */
    private void modifyGroupLeader(String userId) {

        // Runs only after ZIM has already moved ownership, so a failure here shows an error while
        // the ZIM change stays in place.
        UserRequest.modifyGroupLeader(context, groupId, userId, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showMidToast("操作成功！");

                // Closes the OnlineChatGroupMenuManagerActivity as well as this screen once the
                // backend accepts the new owner.
                ActivityManagerUtil.finishSingleActivityByClass(OnlineChatGroupMenuManagerActivity.class);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作失败：" + errorMsg);
            }
        });
    }

    /**
     * 添加群管理员
     */
    private void addGroupAdmin(GroupAdminBean bean) {

        // Closes the screen on any successful response, whatever the message text.
        UserRequest.addGroupAdmin(context, bean, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String s, String msg) {
                ToastUtils.showMidToast("操作成功");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // This exact backend message for reaching the admin limit is replaced with a
                // shorter toast. Every other error is shown with a generic prefix.
                if (errorMsg.equals("添加失败，已达管理员人数上限")) {
                    ToastUtils.showMidToast("管理员数量已达上限！");
                } else {
                    ToastUtils.showMidToast("操作异常：" + errorMsg);
                }
            }
        });
    }

    /**
     * 删除群管理员
     */
    private void deleteGroupAdmin(String ids) {

        // The ids use the same comma-joined format as the invite call, for example "7,9". The
        // screen closes on any successful response.
        UserRequest.deleteGroupAdmin(context, groupId, ids, new BaseObserverMsg<String>(context, false) {
            @Override
            public void onSuccessMsg(String o, String msg) {
                ToastUtils.showMidToast("操作成功");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

}
