/*
 * Lists the user's sign-in reward records page by page, with pull-to-refresh and load-more. The
 * shared mPageNum counter selects the page: initData and refresh reset it to 1 and request with
 * isRefresh true, while load-more bumps it and requests with isRefresh false. getSignInLog then
 * replaces or extends datalist, hands it to the adapter and stops both spinners either way.
 */
package com.miberio.online.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.SigninBean;
import com.miberio.online.databinding.ActivityMain4SigninRecordsBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main4SigninRecordsActivity extends BaseActivity {
    ActivityMain4SigninRecordsBinding mBinding;

    /**
     * Accumulates every loaded page. The adapter's convert reads this field, so it has to stay the
     * same list that setData received.
     */
    List<SigninBean.SignLogBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityMain4SigninRecordsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("签到记录");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);

        mCommonAdapter = new CommonAdapter<SigninBean.SignLogBean>(context, R.layout.item_main4_signin_record, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView money = (TextView) holder.getView(R.id.money);
                TextView time = (TextView) holder.getView(R.id.time);

                SigninBean.SignLogBean bean = datalist.get(position);
                money.setText(StringUtil.priceFormat2(bean.getRewardAmount()));
                time.setText(bean.getCreateTime());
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
        getSignInLog(true);
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request, and onFailure undoes this, so after a
                // failed load page 3 is requested again instead of being skipped for page 4.
                mPageNum += 1;
                getSignInLog(false);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                getSignInLog(true);
            }
        });
    }

    private void getSignInLog(boolean isRefresh) {
        UserRequest.getSignInLog(context, mPageNum, mPageSize, new BaseObserver<List<SigninBean.SignLogBean>>(context, true) {
            @Override
            public void onSuccess(List<SigninBean.SignLogBean> data) {
                // Both spinners are stopped first, because one method serves both refresh and
                // load-more and only one of them is running.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (data != null) {
                    // A refresh replaces the list with the response object itself, so later
                    // load-more pages are appended into that list. A load-more appends, so 10 rows
                    // followed by 10 more gives 20.
                    if (isRefresh){
                        datalist = data;
                        mBinding.refreshLayout.finishRefresh();
                    }else {
                        datalist.addAll(data);
                        mBinding.refreshLayout.finishLoadMore();
                    }

                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }else {
                    if (isRefresh){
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
                // Only load-more moved the counter, so only load-more rolls it back. A refresh has
                // already set it to 1.
                if (!isRefresh) {
                    mPageNum -= 1;
                }
                ToastUtils.showMidToast("数据获取异常："+errorMsg);
            }
        });
    }

}
