/*
 * Lists the groups the current user has joined, fetched from the ZIM group list, and narrows them
 * by a keyword passed in through searchData. findGroup maps each ZIMGroup into a HistoryBean and
 * caches the result in allGroupData. searchData filters that cache into datalist, which the
 * adapter draws and the click listener reads. The keyword is kept in mKeyword, so a query that
 * returns after the user has typed still shows filtered rows. Tapping a row opens
 * OnlineChatActivity for that group.
 */
package com.miberio.online.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.activity.OnlineChatActivity;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.HistoryBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.FragmentMain0Search2Binding;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.zim.ZIMManager;

import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.enums.ZIMErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索已加入的群
 */
public class Main0Search3fragment extends BaseFragment {

    private static final String TAG = "Main1NewFriendfragment";
    /**
     * Inflated in getLayoutView; initView and the query callback both dereference it, so inflation
     * has to happen before initView runs.
     */
    FragmentMain0Search2Binding mBinding;

    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain0Search2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    CommonAdapter mCommonAdapter;
    /**
     * Rows currently shown; the adapter and the click listener index into it by position. It is
     * replaced by another list rather than edited, so each replacement is handed to the adapter
     * through setData.
     */
    List<HistoryBean> datalist = new ArrayList<>();

    @Override
    protected void initView() {
        mCommonAdapter = new CommonAdapter<HistoryBean>(context, R.layout.item_main0_search, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // The header always gets the default group drawable; the stored avatar URL is only
                // carried into the chat screen on click, and the remark line is hidden.
                ImageView header = holder.getView(R.id.header);
                TextView nickname = holder.getView(R.id.nickname);
                TextView remark = holder.getView(R.id.remark);
                remark.setVisibility(View.GONE);

                header.setImageResource(R.drawable.all_default_group);
                nickname.setText(datalist.get(position).getNickName());
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);

        // Pull-to-refresh and load-more are both off because the whole group list arrives in one
        // query.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        findGroup();
    }

    @Override
    protected void initListerne() {
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The group ID goes into the user ID slot of the chat bean, followed by the group
                // name and avatar; the "position" extra is the constant 2.
                CustomNameBean bean = new CustomNameBean(datalist.get(position).getUserid(),
                        datalist.get(position).getNickName(),
                        datalist.get(position).getHeaderImg());
                startNewActicty(new Intent(context, OnlineChatActivity.class)
                        .putExtra("userInfo", bean)
                        .putExtra("position", 2));
            }
        });
    }

    /**
     * Unfiltered cache, replaced on each successful query; after an empty keyword, datalist points
     * at this same list object.
     */
    List<HistoryBean> allGroupData = new ArrayList<>();
    private String mKeyword;

    public void searchData(String remark) {
        mKeyword = remark;
        // An empty keyword restores the cache, and if the cache is empty (first load still
        // pending, or no groups) the list is queried again.
        if (StringUtil.isEmpty(remark)) {
            if (allGroupData != null && allGroupData.size() > 0) {
                datalist = allGroupData;
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            } else {
                findGroup();
            }
        } else {
            // Matching is a case-sensitive substring test via String.contains; e.g. keyword "Run"
            // matches "Morning Run" but not "running club". When nothing matches, an empty list is
            // shown.
            List<HistoryBean> findData = new ArrayList<>();
            if (allGroupData != null && allGroupData.size() > 0) {
                for (HistoryBean item : allGroupData) {
                    if (item.getNickName().contains(remark)) {
                        findData.add(item);
                    }
                }
            }
            datalist = findData;
            mCommonAdapter.setData(datalist);
            mCommonAdapter.notifyDataSetChanged();
        }
    }

    private void findGroup() {
        ZIMManager.sharedInstance().queryGroupList(new ZIMGroupListQueriedCallback() {
            @Override
            public void onGroupListQueried(ArrayList<ZIMGroup> groupList, ZIMError errorInfo) {
                // A failed query returns without touching any list, so the rows already shown
                // stay.
                if (errorInfo.code != ZIMErrorCode.SUCCESS)return;
                List<HistoryBean> groups = new ArrayList<>();
                // A null or empty group list leaves the cache empty.
                if (groupList != null && groupList.size() > 0) {
                    for (ZIMGroup group : groupList) {
                        HistoryBean bean = new HistoryBean();
                        bean.setUserid(group.baseInfo.groupID);
                        bean.setHeaderImg(group.baseInfo.groupAvatarUrl);
                        bean.setNickName(group.baseInfo.groupName);
                        groups.add(bean);
                    }
                }
                // The full result is cached in allGroupData; an active keyword is applied to it
                // again before anything is shown.
                allGroupData = groups;
                if (StringUtil.isEmpty(mKeyword)) {
                    datalist = allGroupData;
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    // searchData with a non-empty keyword only filters the cache and never calls
                    // findGroup, so this call does not loop.
                    searchData(mKeyword);
                }
            }
        });


    }
}
