/*
 * Lists the user's favorites in pages and acts on a tapped item according to the position extra
 * held in type. With 1 it opens a detail screen; with 2 it asks for confirmation and hands the
 * chosen item back to the caller as an activity result. onResume and pull-to-refresh reload page 1
 * and replace datalist, while load-more appends the next page and rolls the shared page counter
 * back if the request fails. The search icon opens Main4CollectSearchActivity with a
 * shared-element transition and the same position value.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.online.R;
import com.miberio.online.adapter.CollectAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.CollectBean;
import com.miberio.online.databinding.ActivityMain4CollectBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main4CollectActivity extends BaseActivity {
    ActivityMain4CollectBinding mBinding;
    CollectAdapter mCollectAdapter;
    int type;
    List<CollectBean.RowsBean> datalist = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected View getView() {
        mBinding = ActivityMain4CollectBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Defaults to 1 (open the item) when the caller passes no position; the adapter receives
        // the same value.
        type = getIntent().getIntExtra("position", 1);

        mBinding.baseTitle.tvActionBar.setText("我的收藏");
        mBinding.baseTitle.ivActionRight.setVisibility(View.VISIBLE);
        mBinding.baseTitle.ivActionRight.setImageResource(R.drawable.all_ic_search);

        // The adapter starts over datalist, but each load also passes it the current list through
        // updateList, because a refresh replaces datalist with a new list object.
        mCollectAdapter = new CollectAdapter(context, datalist, type);
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCollectAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 on every resume, so returning from a detail or search screen shows a
        // fresh first page.
        mPageNum = 1;
        getFavoritesList(true);
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request and onFailure undoes it; for example, a
                // failed request for page 3 sets it back to 2.
                mPageNum++;
                getFavoritesList(false);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                getFavoritesList(true);
            }
        });
        mBinding.baseTitle.ivActionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Main4CollectSearchActivity.class)
                        .putExtra("position", type);
                // For the shared-element animation to run, the transition name "edt" has to match
                // the name set on the matching view in the search screen.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), mBinding.baseTitle.ivActionRight, "edt").toBundle();
                startActivity(intent, bundle);
            }
        });
        mCollectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (type == 1) {// 收藏
                    Intent intent = null;
                    // Item type "0" opens the note screen and any other value opens the general
                    // detail screen; both receive the item id.
                    if (datalist.get(position).getType().equals("0")) {
                        intent = new Intent(context, Main4CollectNoteActivity.class)
                                .putExtra("id", datalist.get(position).getId());
                    } else {
                        intent = new Intent(context, Main4CollectDetailActivity.class)
                                .putExtra("id", datalist.get(position).getId());
                    }
                    startNewActicty(intent);
                } else if (type == 2) {// 分享
                    BaseTipDialog dialog = new BaseTipDialog(context);
                    dialog.showDialog1("确认发送当前收藏信息?", "取消", "确认", new BaseTipDialog.OnClickListener() {
                        @Override
                        public void confirm() {
                            dialog.hideDialog();

                            // Reuses the launching intent as the result, so its original extras,
                            // including position, travel back together with collectInfo and where
                            // = 3.
                            Intent intent = getIntent();
                            intent.putExtra("collectInfo", datalist.get(position));
                            intent.putExtra("where", 3);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }
                    });
                }
            }
        });
    }

    //收藏相关
    private void getFavoritesList(boolean isRefresh) {
        // Both callbacks stop the refresh and load-more spinners, since either one may be running
        // when the response arrives.
        UserRequest.getFavoritesList(context, null, mPageNum, mPageSize, new BaseObserver<CollectBean>(context, true) {
            @Override
            public void onSuccess(CollectBean data) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (data != null && data.getRows() != null) {
                    if (isRefresh) {
                        // A refresh replaces the list with the returned page and load-more appends
                        // to it; the adapter is then given the current list.
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCollectAdapter.updateList(datalist);
                } else {
                    // A refresh that returns no rows clears the list so stale items disappear; an
                    // empty load-more leaves the list unchanged.
                    if (isRefresh) {
                        datalist.clear();
                        mCollectAdapter.updateList(datalist);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only load-more requests roll the page counter back, so a failed refresh stays on
                // page 1 and keeps the old list.
                if (!isRefresh && mPageNum > 1) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }
}
