/*
 * Shows a group's members in a five-column grid and lets the user search them. The full list comes
 * from a ZIM query for up to 2000 members, starting at the first page. Typing in the search box
 * switches to a local search, and clearing the box reloads the full list. Both callbacks replace
 * mZIMGroupMemberInfos and push it, with isManage and isMax, into the adapter. Each callback drops
 * a reply that no longer fits the box's current text, so an older reply cannot overwrite a newer
 * state. Adapter callbacks open the add, delete or profile screens with the group id.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.adapter.ImageChooseAdapter;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.databinding.ActivityOnlineChatGroupMenuMoreBinding;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMembersSearchedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatGroupMenuMoreActivity extends BaseActivity {
    ActivityOnlineChatGroupMenuMoreBinding mBinding;
    /**
     * Created in initView; initListerner registers callbacks on it, so initView must have run
     * before initListerner.
     */
    ImageChooseAdapter mAdapter;
    /**
     * Replaced, not edited in place, by each query or search reply; member click positions index
     * into whichever list was pushed last.
     */
    List<ZIMGroupMemberInfo> mZIMGroupMemberInfos = new ArrayList<>();
    String groupId;
    String groupName;
    /**
     * Read from the "isManager" extra, defaults to true when the extra is absent, and is sent to
     * the adapter with every refresh.
     */
    boolean isManage = true;
    /**
     * True only when the last list held exactly 2000 entries, the count requested in
     * getGroupMember.
     */
    boolean isMax = false;

    boolean isGroupLeader;

    /**
     * One-shot flag for the touch listener: 0 before the first touch and 1 after it, never reset.
     */
    int time = 0;

    @Override
    protected View getView() {
        mBinding = ActivityOnlineChatGroupMenuMoreBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        isManage = getIntent().getBooleanExtra("isManager", true);
        isGroupLeader = getIntent().getBooleanExtra("isGroupLeader", false);
        mBinding.baseTitle.tvActionBar.setText(groupName);
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        //创建一个包含5列的网格布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the empty list, and getGroupMember fills it asynchronously.
        mAdapter = new ImageChooseAdapter(this, mZIMGroupMemberInfos, isManage, isMax);
        mBinding.recyclerView.setAdapter(mAdapter);

        getGroupMember();
    }

    @Override
    protected void initData() {
        //查看RecyclerView是否已经滑动到最底部
        mBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (time == 0) {
                    // canScrollVertically(1) returns false when there is nothing more below,
                    // either because the grid is at its bottom or because it fits on screen.
                    if (!mBinding.recyclerView.canScrollVertically(1)) {
                        //如果已经滑动到底部，刷新列表
                        mAdapter.notifyDataSetChanged(mZIMGroupMemberInfos, isManage, isMax);
                    }
                    // Set on the first touch whether or not a refresh happened, so later touches
                    // never refresh.
                    time = 1;
                }
                // Returning false leaves the event unconsumed, so normal scrolling still works.
                return false;
            }
        });

        //编辑框的输入监听
        mBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new search, and an emptied box falls back to the full
                // member list.
                if (!TextUtils.isEmpty(s)) {
                    //根据输入内容搜索群成员
                    searchLocalGroupMembers(s.toString());
                } else {
                    getGroupMember();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initListerner() {
        //Adapter监听
        mAdapter.setOnAddListener(new ImageChooseAdapter.OnAddListener() {
            @Override
            public void setAddListener() {
                startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                        .putExtra("groupId", groupId).putExtra("position", 1));
            }

            @Override
            public void setDeleteListener(int pos) {
                startNewActicty(new Intent(context, OnlineChatGroupMenuManager1Activity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("isGroupLeader", isGroupLeader)
                        .putExtra("position", 2));
            }

            @Override
            public void setMemberClick(int pos) {
                // pos is used as an index into the current list, so it relies on the adapter
                // showing that same list in the same order.
                startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", mZIMGroupMemberInfos.get(pos).userID + ""));
            }
        });
    }

    private void searchLocalGroupMembers(String query) {
        // 创建 ZIMGroupMemberSearchConfig 对象
        ZIMGroupMemberSearchConfig config = new ZIMGroupMemberSearchConfig();
        config.count = 30;// 本地搜索的最大结果数
        config.nextFlag = 0;
        config.isAlsoMatchGroupMemberNickname = true;// 同时匹配群成员昵称
        // The whole box text is used as a single keyword.
        config.keywords.add(query);
        // 调用 searchLocalGroupMembers 方法
        ZIMManager.sharedInstance().searchLocalGroupMembers(groupId, config, new ZIMGroupMembersSearchedCallback() {
            @Override
            public void onGroupMembersSearched(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {
                // Several searches can be in flight while the user types; a reply whose query
                // differs from the current text is out of date and is discarded.
                if (!query.equals(mBinding.editCode.getText().toString())) {
                    return;
                }
                // Applies the same 2000-entry rule as the full query so that isMax follows the
                // list actually shown.
                if (userList.size() == 2000) {
                    isMax = true;
                } else {
                    isMax = false;
                }
                mZIMGroupMemberInfos = userList;

                mAdapter.notifyDataSetChanged(mZIMGroupMemberInfos, isManage, isMax);
            }
        });
    }


    /**
     * 获取群成员信息
     */
    private void getGroupMember() {

        ZIMGroupMemberQueryConfig config = new ZIMGroupMemberQueryConfig();
        // Only this first page is loaded; the nextFlag in the reply is not used for further
        // requests.
        config.count = 2000;
        config.nextFlag = 0; // 从第一页开始查询
        ZIMManager.sharedInstance().queryGroupMemberList(groupId, config, new ZIMGroupMemberListQueriedCallback() {
            @Override
            public void onGroupMemberListQueried(String s, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {
                // If the user has started typing before the full list arrives, the search results
                // take precedence and this reply is dropped.
                if (!TextUtils.isEmpty(mBinding.editCode.getText())) {
                    return;
                }
                // A null errorInfo counts as success; only a non-SUCCESS code stops here, which
                // leaves the previous list on screen.
                if (errorInfo != null && errorInfo.code != ZIMErrorCode.SUCCESS) {
                    Log.e("das", "queryGroupMemberList failed: " + errorInfo.code + " " + errorInfo.message);
                    return;
                }
                //获取群成员信息
                if (!userList.isEmpty()) {
                    // Logs only the first member, for debugging.
                    Log.d("das", "群dsd:" + userList.get(0).userID);
                    Log.d("das", "群dsd:" + userList.get(0).memberNickname);
                    Log.d("das", "群dsd:" + userList.get(0).userName);
                    Log.d("das", "群dsd:" + userList.get(0).memberRole);
                }

                mZIMGroupMemberInfos = userList;
                // Example: a group of 2000 fills the requested count exactly and sets isMax, while
                // 1999 members leave it false.
                if (userList.size() == 2000) {
                    isMax = true;
                } else {
                    isMax = false;
                }

                mAdapter.notifyDataSetChanged(mZIMGroupMemberInfos, isManage, isMax);
            }
        });
    }
}
