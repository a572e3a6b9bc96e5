/*
 * Lets the user pick friends from a sorted, searchable list, then either binds them to an existing
 * tag or creates a group chat from them, depending on the "position" extra kept in positon. The
 * current user is never listed. In tag mode, friends already bound to the tag, passed in as
 * checkList, are also left out. users holds every loaded friend and shown holds the rows on
 * screen, which a search can narrow. Checkbox taps index into shown, while the done button scans
 * all of users. A side bar of letters scrolls the list to the first friend whose start letter
 * matches.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.online.adapter.Main1LabelAddMemberAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.CreateGroupReturnBean;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.UserTagMemberListBean;
import com.miberio.online.beans.body.BatchesBoundUserBean;
import com.miberio.online.beans.body.UserIdsVOBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.ActivityMain1LabelAddMemberBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.addressbook.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <div>选择好友</div>
 */
public class Main1LabelAddMemberActivity extends BaseActivity {
    ActivityMain1LabelAddMemberBinding mBinding;
    Main1LabelAddMemberAdapter mAdapter;
    int positon = 1;//1：标签添加成员 2：创建群组
    /**
     * Defaults to -1 when the intent carries no id; it is read only in tag mode.
     */
    int id;//标签的id
    /**
     * Members already bound to the tag, taken from the intent. It may be null, which getFriendList
     * treats as no exclusions.
     */
    List<UserTagMemberListBean.RowsBean> checkList = new ArrayList<>();
    /**
     * Ids of checked friends. The list is rebuilt on each done tap and then read by
     * batchesBoundUser's body or by createGroup.
     */
    List<Long> memberID = new ArrayList<>();
    List<FriendBean.DataBean> users = new ArrayList<>();
    List<FriendBean.DataBean> shown = users;//the rows on screen: all users or a search's matches

    @Override
    protected View getView() {
        mBinding = ActivityMain1LabelAddMemberBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Defaults to tag mode (1) when the extra is absent.
        positon = getIntent().getIntExtra("position", 1);

        mBinding.llActionBar.tvActionBar.setText("选择好友");
        mBinding.llActionBar.ivActionRight.setVisibility(View.GONE);
        mBinding.llActionBar.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.llActionBar.tvActionBarRightText.setText("完成");
        mBinding.llActionBar.tvActionBarRightText.setTextColor(Color.parseColor("#ffffff"));

        // Only group creation offers picking from a group. Only tag mode reads the tag id and the
        // already-bound members.
        if (positon == 2) {
            mBinding.chooseGroup.setVisibility(View.VISIBLE);
        } else {
            mBinding.chooseGroup.setVisibility(View.GONE);
            id = getIntent().getIntExtra("id", -1);
            checkList = (List<UserTagMemberListBean.RowsBean>) getIntent().getSerializableExtra("checkList");
        }

        LinearLayoutManager linerLayoutmanager = new LinearLayoutManager(context);
        mBinding.userlist.setLayoutManager(linerLayoutmanager);
        // The adapter starts on users, which stays empty until getFriendList fills it in place.
        mAdapter = new Main1LabelAddMemberAdapter(users, context);
        mBinding.userlist.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getFriendList();

    }

    /**
     * 滚动到所选字母开头的第一个好友，没有则依次向前查找
     */
    private void changePosition(String[] strArr, int position) {
        String str = strArr[position];
        // Finds the first friend whose start letter equals the chosen letter, ignoring case.
        for (int i = 0; i < users.size(); i++) {
            if (str.equalsIgnoreCase(users.get(i).getStart())) {
                mBinding.userlist.smoothScrollToPosition(i);
                return;
            }
        }

        // With no match the search moves one letter back on the side bar, e.g. choosing "D" with
        // no D friends but some C friends scrolls to the first C. Reaching "A" with no match
        // scrolls to the top.
        if (str.equals("A")) {
            mBinding.userlist.smoothScrollToPosition(0);
        } else {
            changePosition(strArr, position - 1);
        }
    }


    @Override
    protected void initListerner() {
        mBinding.sidrbar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String[] selectStr, int position) {

                changePosition(selectStr, position);
            }
        });


        mAdapter.setOnMyClickListener(new Main1LabelAddMemberAdapter.OnMyClickListener() {
            @Override
            public void onClick(int positon) {//点击复选框
                // positon is a row on screen, which a search filter makes differ from users
                FriendBean.DataBean newsInfo = shown.get(positon);

                // Toggles the check on the bean itself. Filtered lists hold the same objects as
                // users, so the check survives clearing the search and is seen by the done button.
                newsInfo.setIsCheck(!newsInfo.getIsCheck());

                mAdapter.notifyDataChange(shown);
            }
        });

        mBinding.llActionBar.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点击完成
                //得到选择的id集合
                memberID.clear();
                // Scans all of users, not just shown, so friends checked before a search narrowed
                // the list still count.
                for (FriendBean.DataBean userInfo : users) {
                    if (userInfo.getIsCheck()) {
                        memberID.add(Long.valueOf(userInfo.getUserId()));
                    }
                }

                if (positon == 1) {
                    BatchesBoundUserBean bean = new BatchesBoundUserBean();
                    bean.setId(id);
                    // The request body takes a primitive long array, so the boxed ids are copied
                    // over one by one.
                    long[] userIds = new long[memberID.size()];
                    for (int i = 0; i < memberID.size(); i++) {
                        userIds[i] = memberID.get(i);
                    }
                    bean.setUserIds(userIds);

                    batchesBoundUser(bean);
                } else if (positon == 2) {
                    createGroup();
                }

            }
        });

        //                在群里选择
        mBinding.chooseGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group picker with "position" set to 1.
                startNewActicty(new Intent(context, Main0ChooseGroupActivity.class).putExtra("position", 1));
            }
        });

        mBinding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only on the search action, and a blank query restores the full
                // list. Matching is a case-sensitive substring test on the nickname.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String filter_str = mBinding.edt.getText().toString().trim();
                    if (StringUtil.isEmpty(filter_str)) {
                        shown = users;
                        mAdapter.notifyDataChange(users);
                    } else {
                        List<FriendBean.DataBean> filterList = new ArrayList<>();
                        for (FriendBean.DataBean userInfo : users) {
                            if (userInfo.getUserNickName().contains(filter_str)) {
                                filterList.add(userInfo);
                            }
                        }
                        shown = filterList;
                        mAdapter.notifyDataChange(filterList);
                    }
                }

                // Returns false, so the editor action is not reported as consumed.
                return false;
            }
        });
    }

    /**
     * 创建群组
     */
    private void createGroup() {
        // Built from memberID, which the done button fills just before calling this method.
        UserIdsVOBean bean = new UserIdsVOBean(memberID.toArray());

        UserRequest.newApplication(context, bean, new BaseObserverMsg<CreateGroupReturnBean>(context, true) {
            @Override
            public void onSuccessMsg(CreateGroupReturnBean data, String msg) {
                // Success is decided by an exact match on the server's message text. Any other
                // message is shown as a toast, and the screen stays open.
                if (msg.equals("操作成功！")) {
                    CustomNameBean userInfo = new CustomNameBean(data.getGroupId(), data.getGroupName(), data.getGroupAvatar());
                    // Opens the new group's chat with "position" 2, then closes this picker so
                    // Back does not return to it.
                    startNewActicty(new Intent(context, OnlineChatActivity.class).putExtra("userInfo", userInfo).putExtra("position", 2));
                    finish();
                } else {
                    ToastUtils.showMidToast("" + msg);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }


    /**
     * 获取好友列表
     */
    private void getFriendList() {
        UserRequest.getFriendList(context, userInfo.getUserid() + "", null, new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean data) {
                // Clears users in place rather than replacing it, because the adapter and shown
                // may refer to this same list.
                users.clear();
                boolean flag;
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    for (FriendBean.DataBean bean : data.getRows()) {
                        if (bean.getUserId() == userInfo.getUserid()) {
                            continue;
                        }

                        if (positon == 1) {//标签添加成员
                            // In tag mode a friend is kept only if no bound member in checkList
                            // has the same user id. With a null or empty checkList, every friend
                            // is kept.
                            if (checkList != null && checkList.size() > 0) {
                                flag = false;//false：没找到，true：找到
                                for (UserTagMemberListBean.RowsBean check : checkList) {
                                    if (check.getUserId() == bean.getUserId()) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {//已绑定的成员中 不包含此好友
                                    // Each kept friend is copied into a new DataBean built from
                                    // its friendship id, user id, nickname and avatar.
                                    users.add(new FriendBean.DataBean(bean.getFriendshipId(), bean.getUserId(), bean.getUserNickName(), bean.getHeadImg()));
                                }

                            } else {
                                users.add(new FriendBean.DataBean(bean.getFriendshipId(), bean.getUserId(), bean.getUserNickName(), bean.getHeadImg()));
                            }
                        } else {
                            users.add(new FriendBean.DataBean(bean.getFriendshipId(), bean.getUserId(), bean.getUserNickName(), bean.getHeadImg()));
                        }
                    }
                    // Sorted by DataBean's own ordering before display; an empty response leaves
                    // users empty.
                    Collections.sort(users);
                }

                // Resets shown so any earlier search filter is dropped and checkbox positions line
                // up with users again.
                shown = users;
                mAdapter.notifyDataChange(users);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }


    /**
     * 添加标签成员
     *
     * @param batchesBoundUser
     */
    private void batchesBoundUser(BatchesBoundUserBean batchesBoundUser) {
        UserRequest.batchesBoundUser(context, batchesBoundUser, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // On success the picker closes; on failure it stays open and shows the server's
                // message.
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
