/*
 * Shows a scrolling list of chat-history rows inside a refresh layout. initView builds the adapter
 * around datalist, initData fills that list and redraws, and tapping any row opens the shared web
 * screen.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseWebActivity;
import com.miberio.online.databinding.ActivityMain0HistoryBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main0HistoryActivity extends BaseActivity {
    ActivityMain0HistoryBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityMain0HistoryBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
    CommonAdapter mCommonAdapter;
    List<String> datalist = new ArrayList<>();

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("聊天记录");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);

        // convert binds nothing, so every row shows the item layout exactly as inflated, whatever
        // its string.
        mCommonAdapter = new CommonAdapter<String>(context, R.layout.item_main0_history, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {

            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);

        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void initData() {
        // Adds 20 entries labelled with indices 0 to 19, then hands the same list back to the
        // adapter and redraws.
        for (int i=0;i<20;i++) datalist.add("昵称："+i);
        mCommonAdapter.setData(datalist);
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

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
                // Every row opens the same web screen with the same title and url extras,
                // whichever position was tapped.
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title","圈子详情")
                        .putExtra("url", "")
                );
            }
        });
    }
}
