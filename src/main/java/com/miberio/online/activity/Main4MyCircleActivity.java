/*
 * Lists the user's circles in a RecyclerView with pull-to-refresh and load-more, and lets each row
 * follow or unfollow its circle. myCircle() fetches page mPageNum of mPageSize rows. It either
 * replaces datalist on refresh or appends to it on load-more, then passes the list to the adapter.
 * Refresh and follow toggles reset mPageNum to 1, and load-more increments it. Tapping a row opens
 * a web page for that circle.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.base.BaseWebActivity;
import com.miberio.online.beans.MyCircleBean;
import com.miberio.online.databinding.ActivityMain4MycircleBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main4MyCircleActivity extends BaseActivity {

    ActivityMain4MycircleBinding mBinding;

    CommonAdapter mCommonAdapter;

    /**
     * Read by convert() and by the item click. A refresh in myCircle() may replace this reference
     * with the response's row list, which is then handed to the adapter through setData().
     */
    List<MyCircleBean.RowsBean> datalist = new ArrayList<>();


    @Override
    protected View getView() {
        mBinding = ActivityMain4MycircleBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("我的圈子");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        mCommonAdapter = new CommonAdapter<MyCircleBean.RowsBean>(context, R.layout.item_main4_mycircle, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView interest = (TextView) holder.getView(R.id.interest);
                TextView content = (TextView) holder.getView(R.id.content);
                TextView title = (TextView) holder.getView(R.id.title);
                // Reads the row from the field datalist, which myCircle() keeps in step with the
                // adapter through setData() before each notify.
                MyCircleBean.RowsBean rowsBean = datalist.get(position);
                content.setText(rowsBean.getInstructions());
                title.setText(rowsBean.getCircleName());
                // An isFollow of "0" shows "已关注" (followed), and any other value shows "关注". The
                // click below sends the opposite flag: "1" for a followed row and "0" otherwise.
                if (rowsBean.getIsFollow().equals("0")) {
                    interest.setText("已关注");
                } else {
                    interest.setText("关注");
                }
                interest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rowsBean.getIsFollow().equals("0")) {
                            followCircle(rowsBean.getUserCircleId(),"1");
                        } else {
                            followCircle(rowsBean.getUserCircleId(),"0");
                        }
                    }
                });
            }
        };

        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void initData() {
        mPageNum = 1;
        myCircle(true);
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. It is rolled back when the
                // request fails, but not when it returns no rows.
                mPageNum++;
                myCircle(false);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                myCircle(true);
            }
        });

        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the web page with a fixed title and the row's circle id as the "circleid"
                // extra.
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "圈子详情").putExtra("circleid", datalist.get(position).getCircleId()));
            }
        });
    }


    private void myCircle(boolean isRefresh) {
        UserRequest.myCircle(context, mPageNum, mPageSize, new BaseObserver<MyCircleBean>(context, true) {
            @Override
            public void onSuccess(MyCircleBean data) {
                // Both spinners are finished whichever gesture started the request, so the call
                // works for refresh and load-more alike.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A null or empty result clears the list on refresh. On load-more it leaves the
                // loaded rows unchanged.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    if (isRefresh) {
                        datalist.clear();
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Only load-more advanced the page, so only it rolls back; a failed fetch of page
                // 3 returns mPageNum to 2.
                if (!isRefresh) {
                    mPageNum--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }

    private void followCircle(long userCircleId,String isFollow) {
        UserRequest.followCircle(context, userCircleId, isFollow, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // After a toggle succeeds, the list is refetched from page 1 so the row's label
                // shows the server's state; rows loaded past the first page are dropped until more
                // are loaded again.
                mPageNum = 1;
                myCircle(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }
}
