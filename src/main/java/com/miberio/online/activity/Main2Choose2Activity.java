/*
 * Shows the user's circles as a paged, pull-to-refresh list and lets them mark at most one, which
 * is returned as the result. The current choice lives in mCircleBean, which starts from the
 * "mCircleBean" intent extra. Rows draw their check mark by comparing circle ids with it, so the
 * mark survives paging and refresh. Taps toggle the choice through curPosition. Confirming returns
 * mCircleBean, which can be null, under "data" with "position" 2.
 */
package com.miberio.online.activity;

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
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.MyCircleBean;
import com.miberio.online.databinding.ActivityMain2Choose2Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main2Choose2Activity extends BaseActivity {
    ActivityMain2Choose2Binding mBinding;
    List<MyCircleBean.RowsBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;
    /**
     * Index of the row last tapped, or -1 when none. It starts at -1 even when a circle comes from
     * the intent. So the first tap on that row selects it again instead of clearing it, and a
     * second tap clears it.
     */
    int curPosition = -1;
    MyCircleBean.RowsBean mCircleBean;

    @Override
    protected View getView() {
        mBinding = ActivityMain2Choose2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }


    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("选择圈子");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("确定");
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mCommonAdapter = new CommonAdapter<MyCircleBean.RowsBean>(context, R.layout.item_main2_choose2, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView view = (TextView) holder.getView(R.id.name);
                ImageView selectImage = (ImageView) holder.getView(R.id.img);
                view.setText(datalist.get(position).getCircleName());
                // Selection is matched by circleId rather than by position, so a circle chosen
                // earlier still shows as checked after the list is reloaded or extended.
                if (mCircleBean == null) {
                    selectImage.setImageResource(R.drawable.all_select_false);
                } else if (mCircleBean.getCircleId() == datalist.get(position).getCircleId()) {
                    selectImage.setImageResource(R.drawable.all_select_true);
                } else {
                    selectImage.setImageResource(R.drawable.all_select_false);
                }
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
        // This is read after the adapter exists but before any rows arrive, so the first bind
        // already sees the incoming choice.
        mCircleBean = (MyCircleBean.RowsBean) getIntent().getSerializableExtra("mCircleBean");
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
                // The page number is advanced before the request. onFailure steps it back for
                // load-more, so the next attempt asks for the same page.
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
                if (curPosition == position) {
                    curPosition = -1;
                    mCircleBean = null;
                } else {
                    curPosition = position;
                    mCircleBean = datalist.get(position);
                }
                mCommonAdapter.notifyDataSetChanged();
            }
        });
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("position", 2);
                // mCircleBean is null when the user cleared the choice. The caller tells this
                // chooser apart by position 2.
                intent.putExtra("data", mCircleBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * 我的圈子
     *
     * @param isRefresh 是否刷新
     */
    private void myCircle(boolean isRefresh) {
        UserRequest.myCircle(context, mPageNum, mPageSize, new BaseObserver<MyCircleBean>(context, true) {
            @Override
            public void onSuccess(MyCircleBean data) {
                // Both finish calls run on every response, so whichever spinner is active stops.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // An empty or missing page clears the list only on refresh. An empty load-more
                // leaves the current rows in place.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        // The fetched list becomes datalist itself. convert reads this field, and
                        // setData keeps the adapter's count in step with it.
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
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast(errorMsg + "");
            }
        });
    }
}
