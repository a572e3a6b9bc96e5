/*
 * Lets the user pick one of their chat groups. findGroup asks the ZIM manager for the group list
 * and fills datalist, which also becomes the cached allZIMGroupInfo. A search box filters that
 * cache by group name when the search key is pressed; clearing the box restores the cached list,
 * or queries again if the cache is empty. Each change points the adapter at datalist and redraws
 * it. Tapping a row opens the group chat for members, closing this screen and any open label
 * add-member screen, while other users get a VIP prompt that leads to the membership page.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.ActivityMain0ChooseGroupBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.utils.ActivityManagerUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

public class Main0ChooseGroupActivity extends BaseActivity {
    ActivityMain0ChooseGroupBinding mBinding;
    CommonAdapter mCommonAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityMain0ChooseGroupBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
    /**
     * Rows currently shown; while searching this is reassigned to a filtered list, so click
     * positions index into the visible list.
     */
    List<ZIMGroupInfo> datalist = new ArrayList<>();
    /**
     * Read from the launch intent's position extra, defaulting to 1 when the extra is absent.
     */
    int type = 0;
    @Override
    protected void initView() {
        type = getIntent().getIntExtra("position", 1);
        mBinding.baseTitle.tvActionBar.setText("选择群聊");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        mCommonAdapter = new CommonAdapter<ZIMGroupInfo>(context, R.layout.item_main0_choose_group, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ZIMGroupInfo bean = datalist.get(position);
                ImageView header = holder.getView(R.id.header);

                TextView nickname = holder.getView(R.id.nickname);

                nickname.setText(bean.groupName);

                // Every row gets the default group image; the group's avatar URL is not loaded
                // here.
                header.setImageResource(R.drawable.all_default_group);
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);

        // Pull-to-refresh and load-more are both off; the list is loaded in initData and reloaded
        // only through the search box logic.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        findGroup();
    }

    @Override
    protected void initListerner() {
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Membership is tested on the inherited userInfo, and only the exact string 1
                // counts as a member.
                if (userInfo.getIsUserMember().equals("1")) {
                    ZIMGroupInfo bean = datalist.get(position);
                    // The chat screen receives the group's id, name and avatar URL, plus position
                    // 2.
                    CustomNameBean groupInfo = new CustomNameBean(bean.groupID, bean.groupName, bean.groupAvatarUrl);
                    startNewActicty(new Intent(context, OnlineChatActivity.class)
                            .putExtra("userInfo", groupInfo)
                            .putExtra("position", 2)
                    );

                    // Both screens are finished after the chat screen is started, so going back
                    // from the chat skips this picker and the label add-member screen.
                    ActivityManagerUtil.finishSingleActivityByClass(Main1LabelAddMemberActivity.class);
                    ActivityManagerUtil.finishSingleActivity(Main0ChooseGroupActivity.this);
                } else {
                    BaseTipDialog dialog = new BaseTipDialog(context);
                    // Cancel only hides the dialog; confirm hides it and opens the membership
                    // page, leaving the picker open underneath.
                    dialog.showDialog1("请先开通VIP会员", "取消", "立即开通", new BaseTipDialog.OnClickListener() {
                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }

                        @Override
                        public void confirm() {
                            dialog.hideDialog();
                            startNewActicty(new Intent(context, Main4MemberActivity.class));
                        }
                    });
                }
            }
        });

        mBinding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search key triggers filtering; other editor actions fall through to the
                // return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String nickName = mBinding.edt.getText().toString().trim();
                    if (StringUtil.isEmpty(nickName)) {
                        // An empty query restores the cached full list; if nothing is cached yet,
                        // a fresh query is made instead.
                        if (allZIMGroupInfo != null && allZIMGroupInfo.size() > 0) {
                            datalist = allZIMGroupInfo;
                            mCommonAdapter.setData(datalist);
                            mCommonAdapter.notifyDataSetChanged();
                        } else {
                            findGroup();
                        }
                    } else {
                        // A case-sensitive substring match on the group name, e.g. the query team
                        // keeps Dev team but not Team A. A new list is built so the cache stays
                        // whole; with an empty cache the result is simply empty.
                        List<ZIMGroupInfo> temp = new ArrayList<>();
                        if (allZIMGroupInfo != null && allZIMGroupInfo.size() > 0) {
                            for (ZIMGroupInfo bean : allZIMGroupInfo) {
                                if (bean.groupName.contains(nickName)) {
                                    temp.add(bean);
                                }
                            }
                        }

                        datalist = temp;
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        mBinding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box undoes a search without pressing the search key; non-empty
                // edits change nothing until search is pressed.
                if (StringUtil.isEmpty(s.toString())) {
                    if (allZIMGroupInfo != null && allZIMGroupInfo.size() > 0) {
                        datalist = allZIMGroupInfo;
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    } else {
                        findGroup();
                    }
                }
            }
        });
    }

    private static final String TAG = "Main0ChooseGroupActivit";

    /**
     * Full group list from the last successful query, used as the source for searches; after
     * findGroup it is the same list object as datalist.
     */
    List<ZIMGroupInfo> allZIMGroupInfo = new ArrayList<>();

    private void findGroup() {

        ZIMManager.sharedInstance().queryGroupList(new ZIMGroupListQueriedCallback() {
            @Override
            public void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo) {
                // On an error code the callback returns early, leaving both lists and the adapter
                // as they were.
                if (errorInfo.code != ZIMErrorCode.SUCCESS) {
                    return;
                }
                if (groupList == null) {
                    datalist.clear();
                } else {
                    // Refills whatever list datalist refers to at this moment; that list is
                    // cleared first.
                    datalist.clear();
                    for (ZIMGroup bean : groupList) {
                        datalist.add(bean.baseInfo);
                    }
                }

                // This shares the list rather than copying it: the cache and datalist point to one
                // list until a search assigns datalist a new one.
                allZIMGroupInfo = datalist;
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            }
        });
    }

}
