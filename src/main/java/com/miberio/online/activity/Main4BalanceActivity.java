/*
 * Shows the account balance passed in through the "money" intent extra, above a paged list of
 * balance transactions loaded from the server. Buttons open the withdrawal and recharge screens.
 * initData loads page 1 as a refresh; pull-to-refresh resets mPageNum to 1, and load-more
 * increments it. getFundDetail then either replaces or appends datalist, and steps the page back
 * if a load-more request fails. Each row's label and amount sign come from its transaction type
 * code.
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
import com.miberio.online.beans.BalanceDetailBean;
import com.miberio.online.databinding.ActivityMain4BalanceBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//我的余额
public class Main4BalanceActivity extends BaseActivity {

    /**
     * Set in getView; initView and initListerner use its views, so getView must have run first.
     */
    ActivityMain4BalanceBinding mBinding;

    @Override
    protected View getView() {
        mBinding = ActivityMain4BalanceBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Raw-typed adapter; setData re-points it after each load, because a refresh replaces datalist
     * with the response's list.
     */
    CommonAdapter mCommonAdapter;
    /**
     * Transaction rows: a refresh swaps in the server's row list, and load-more appends the next
     * page.
     */
    List<BalanceDetailBean.RowsBean> datalist = new ArrayList<>();

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("我的余额");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        // The balance text is shown exactly as received in the extra; this screen does not refresh
        // it, even after reloading the list.
        String money = getIntent().getStringExtra("money");
        mBinding.tvAccountBalance.setText(money);

        mBinding.refreshLayout.setEnableRefresh(true);//启用刷新
        mBinding.refreshLayout.setEnableLoadMore(true);//启用加载

        mCommonAdapter = new CommonAdapter<BalanceDetailBean.RowsBean>(context, R.layout.item_main4_balance, datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                BalanceDetailBean.RowsBean bean = datalist.get(position);
                TextView title = (TextView) holder.getView(R.id.title);
                TextView time = (TextView) holder.getView(R.id.time);
                TextView money = (TextView) holder.getView(R.id.money);

                time.setText(bean.getCreateTime());
                // The type string is parsed as an integer to pick the label and sign: codes 0, 3,
                // 5, 6 and 8 prefix " + ", codes 1, 2, 4 and 7 prefix " - ", and any other code
                // shows "其他" with the bare amount. For example, type "1" with arrival 50 renders
                // "提现" and " - 50".
                switch (Integer.valueOf(bean.getTransactionType())) {
                    case 0:
                        title.setText("充值");
                        money.setText(" + " + bean.getActualArrival());
                        break;
                    case 1:
                        title.setText("提现");
                        money.setText(" - " + bean.getActualArrival());
                        break;
                    case 2:
                        title.setText("支付订单");
                        money.setText(" - " + bean.getActualArrival());
                        break;
                    case 3:
                        title.setText("订单退款");
                        money.setText(" + " + bean.getActualArrival());
                        break;
                    case 4:
                        title.setText("开通会员");
                        money.setText(" - " + bean.getActualArrival());
                        break;
                    case 5:
                        title.setText("会员分佣");
                        money.setText(" + " + bean.getActualArrival());
                        break;
                    case 6:
                        title.setText("交易分佣");
                        money.setText(" + " + bean.getActualArrival());
                        break;
                    case 7:
                        title.setText("手续费");
                        money.setText(" - " + bean.getActualArrival());
                        break;
                    case 8:
                        title.setText("签到");
                        money.setText(" + " + bean.getActualArrival());
                        break;
                    default:
                        title.setText("其他");
                        money.setText("" + bean.getActualArrival());
                        break;
                }
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }


    @Override
    protected void initData() {
        // The first load is a refresh of page 1, so it replaces rather than appends.
        mPageNum = 1;
        getFundDetail(true);
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before requesting; getFundDetail decrements again if this request
                // fails, so the next attempt retries the same page.
                mPageNum++;
                getFundDetail(false);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and replaces all rows.
                mPageNum = 1;
                getFundDetail(true);
            }
        });
        // Rows are given an empty tap handler, so a tap does nothing.
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }
        });

        //提现
        mBinding.tvWithDrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context,Main4BalanceWithdrawalActivity.class));
            }
        });

        //充值
        mBinding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context,Main4BalanceRechargeActivity.class));
            }
        });

    }

    //获取余额明细
    private void getFundDetail(boolean isRefresh) {
        // Fetches page mPageNum of size mPageSize. Both callbacks finish the refresh and load-more
        // indicators, whichever gesture started the call.
        UserRequest.getFundDetail(context, mPageNum, mPageSize, new BaseObserver<BalanceDetailBean>(context, true) {
            @Override
            public void onSuccess(BalanceDetailBean data) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // An empty or missing page clears the list only on refresh; after a load-more the
                // existing rows stay.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        // Refresh takes the response's list object itself, so setData must follow
                        // for the adapter to see it.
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
                // Only load-more rolls back the increment made in onLoadMore; a refresh keeps page
                // 1.
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

}
