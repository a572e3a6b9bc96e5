/*
 * Lists the members of one tag in pages of 20 inside a refresh layout, with a checkbox on each row
 * for batch removal. datalist holds every loaded row and checked holds the chosen user ids;
 * convert reads both, so check marks follow the user id rather than the recycled row.
 * getUserTagList appends a page, or for a refresh replaces the list and clears the choice.
 * batchesRemoveUser sends the checked ids and then reloads from page 1. onResume reloads page 1
 * every time, so members added in Main1LabelAddMemberActivity appear on return.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UserTagMemberListBean;
import com.miberio.online.beans.body.BatchesBoundUserBean;
import com.miberio.online.databinding.ActivityMain1LabelSettingBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 标签成员：extras id (the tag) and name. Rows are checked to remove them; 添加成员 opens
 * Main1LabelAddMemberActivity (position 1), which leaves out the members already here.
 */
public class Main1LabelSettingActivity extends BaseActivity {
    ActivityMain1LabelSettingBinding mBinding;
    /**
     * The same list object the adapter holds; setData passes this reference back to it.
     */
    List<UserTagMemberListBean.RowsBean> datalist = new ArrayList<>();
    /**
     * The chosen user ids; as a set, each user counts once however it was chosen.
     */
    Set<Long> checked = new HashSet<>();
    CommonAdapter mCommonAdapter;
    int id;
    int mPageNum = 1;
    int mPageSize = 20;

    @Override
    protected View getView() {
        mBinding = ActivityMain1LabelSettingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // -1 when the extra is missing.
        id = getIntent().getIntExtra("id", -1);
        mBinding.baseTitle.tvActionBar.setText("标签成员");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.name.setText(getIntent().getStringExtra("name"));
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);

        mCommonAdapter = new CommonAdapter<UserTagMemberListBean.RowsBean>(context, R.layout.item_main1_lable_setting, datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                UserTagMemberListBean.RowsBean data = datalist.get(position);
                ((TextView) holder.getView(R.id.name)).setText(data.getNickName());
                ImageView header = (ImageView) holder.getView(R.id.header);
                String headImg = data.getHeadImg();
                if (StringUtil.isEmpty(headImg)) {
                    header.setImageResource(R.drawable.all_default_header);
                } else {
                    // Relative paths get Constants.baseImgUrl in front; values starting with
                    // "http" are used as they are.
                    GlideUtils.loadRadiusImg(mContext, headImg.startsWith("http") ? headImg : Constants.baseImgUrl + headImg, header, R.drawable.all_default_header, 10);
                }
                ((ImageView) holder.getView(R.id.checkbox)).setSelected(checked.contains(data.getUserId()));
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting at page 1 replaces whatever was shown, including the choice.
        mPageNum = 1;
        getUserTagList(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                getUserTagList(true);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onFailure lowers it again so the next
                // attempt asks for the same page.
                mPageNum++;
                getUserTagList(false);
            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                long userId = datalist.get(position).getUserId();
                // remove returns false when the id was not chosen, so this one call toggles it.
                if (!checked.remove(userId)) {
                    checked.add(userId);
                }
                showChecked();
            }
        });
        mBinding.chooseAll.setOnClickListener(v -> {
            // When every loaded row is chosen this clears them all; otherwise it chooses every
            // loaded row, e.g. 3 of 5 chosen becomes 5 of 5.
            if (checked.size() == datalist.size()) {
                checked.clear();
            } else {
                for (UserTagMemberListBean.RowsBean data : datalist) {
                    checked.add(data.getUserId());
                }
            }
            showChecked();
        });
        mBinding.chooseDelete.setOnClickListener(v -> batchesRemoveUser());
        // Only the rows loaded so far are passed as the list to leave out.
        mBinding.addMember.setOnClickListener(v -> startNewActicty(new Intent(context, Main1LabelAddMemberActivity.class)
                .putExtra("position", 1).putExtra("id", id).putExtra("checkList", (Serializable) datalist)));
    }

    private void showChecked() {
        // An empty list never shows choose-all as selected, even though an empty set matches its
        // size.
        mBinding.chooseAllImg.setSelected(!datalist.isEmpty() && checked.size() == datalist.size());
        mBinding.chooseDelete.setText("删除(" + checked.size() + ")");
        // Redraws every row so each checkbox follows the set.
        mCommonAdapter.notifyDataSetChanged();
    }

    private void getUserTagList(final boolean isRefresh) {
        UserRequest.getUserTagList(context, id, mPageNum, mPageSize, new BaseObserver<UserTagMemberListBean>(context, true) {
            @Override
            public void onSuccess(UserTagMemberListBean data) {
                // Both are finished, so one callback serves both refresh and load-more.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (isRefresh) {
                    datalist.clear();
                    checked.clear();
                }
                if (data != null && data.getRows() != null) {
                    datalist.addAll(data.getRows());
                }
                mCommonAdapter.setData(datalist);
                showChecked();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
                // A failed refresh stays on page 1; a failed next page rolls back the increment.
                if (!isRefresh) {
                    mPageNum--;
                }
            }
        });
    }

    private void batchesRemoveUser() {
        if (checked.isEmpty()) {
            ToastUtils.showMidToast("请选择成员");
            return;
        }
        BatchesBoundUserBean bean = new BatchesBoundUserBean();
        bean.setId(id);
        // The boxed ids are unboxed into the array that the request body takes.
        long[] userIds = new long[checked.size()];
        int i = 0;
        for (Long userId : checked) {
            userIds[i++] = userId;
        }
        bean.setUserIds(userIds);
        UserRequest.batchesRemoveUser(context, bean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("操作成功");
                // Reloading from page 1 also clears the choice, which held the removed members.
                mPageNum = 1;
                getUserTagList(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }
}
