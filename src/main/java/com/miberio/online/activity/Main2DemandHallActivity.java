/*
 * Shows a paged, pull-to-refresh list of requirements in one of two modes, chosen by the
 * "position" intent extra: the public hall (0) or the current user's own requirements (any other
 * value). initView sets the title and list adapter, and initListerner wires paging and clicks.
 * Each onResume reloads page 1, and load-more asks for the next page. getData sends both to the
 * request for the current mode, and each request's callback replaces or extends datalist and
 * redraws the adapter. The page counter mPageNum is shared by both paths and rolled back when a
 * load-more request fails.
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
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.bean.address.City;
import com.miberio.online.beans.MyCircleBean;
import com.miberio.online.beans.RequirementListBean;
import com.miberio.online.databinding.ActivityMain2DemandHallBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Main2DemandHallActivity extends BaseActivity {
    ActivityMain2DemandHallBinding mBinding;
    CommonAdapter mCommonAdapter;

    List<RequirementListBean.RequirementBean> datalist = new ArrayList<>();
    int position = 0;//0代表需求大厅 其他代表我的需求

    @Override
    protected View getView() {
        mBinding = ActivityMain2DemandHallBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read once per creation; getData later routes every request by this value, so the mode
        // cannot change while the screen lives.
        position = getIntent().getIntExtra("position", 0);
        if (position == 0) {//需求大厅
            mBinding.baseTitle.tvActionBar.setText("需求大厅");
            mBinding.baseTitle.ivActionRight.setVisibility(View.VISIBLE);
            mBinding.baseTitle.ivActionRight.setImageResource(R.drawable.demand_hall_setting);
        } else {//我的需求
            mBinding.baseTitle.tvActionBar.setText("我的需求");
            mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        }
        // Rows are bound from the datalist field, not from the list given here, so both must stay
        // the same object; each success path calls setData with the current datalist for that
        // reason.
        mCommonAdapter = new CommonAdapter<RequirementListBean.RequirementBean>(context, R.layout.item_main2_demand_hall, datalist) {

            @Override
            public void convert(BaseViewHolder holder, int position) {
                // This position is the adapter row and shadows the mode field of the same name.
                RequirementListBean.RequirementBean bean = datalist.get(position);
                ImageView header = (ImageView) holder.getView(R.id.header);
                TextView name = (TextView) holder.getView(R.id.name);
                TextView content = (TextView) holder.getView(R.id.content);
                TextView circleName = (TextView) holder.getView(R.id.circle_name);
                TextView time = (TextView) holder.getView(R.id.time);

                // An empty avatar shows the default drawable, a full "http" URL is loaded as is,
                // and anything else is a relative path prefixed with Constants.baseImgUrl, so
                // "a/b.jpg" becomes baseImgUrl + "a/b.jpg"; all load with corner radius 10.
                String headImg = bean.getHeadImg();
                if (StringUtil.isEmpty(headImg)) {
                    header.setImageResource(R.drawable.all_default_header);
                } else {
                    if (headImg.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, headImg, header, R.drawable.all_default_header, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + headImg, header, R.drawable.all_default_header, 10);
                    }
                }
                name.setText(bean.getNickName());
                content.setText(bean.getRequirementContent());
                circleName.setText(bean.getCircleName());
                time.setText(bean.getTimeDifference());

                //点击头像跳转到个人信息
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id is passed as a String (for example 42 becomes "42"), so the
                        // receiver must read it with getStringExtra.
                        startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", "" + bean.getUserid()));
                    }
                });
                //点击昵称跳转到个人信息
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startNewActicty(new Intent(context, UserInfoActivity.class).putExtra("friendId", "" + bean.getUserid()));
                    }
                });
            }

        };

        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        // Row taps go through the adapter's item click listener set in initListerner, not through
        // the RecyclerView itself.
        mBinding.recyclerView.setClickable(false);

        mBinding.refreshLayout.setEnableRefresh(true);//是否开启下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否开启上拉加载功能
    }

    @Override
    protected void initListerner() {

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back, so
                // the next swipe asks for the same page again.
                mPageNum++;
                getData(false);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, and the result replaces the list instead
                // of extending it.
                mPageNum = 1;
                getData(true);
            }
        });

        //右上角设置
        mBinding.baseTitle.ivActionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from settings triggers onResume, which reloads page 1 so new filters
                // take effect.
                startNewActicty(new Intent(context, Main2DemandHallSettingActivity.class));
            }
        });

        //item点击事件
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The index is read from datalist at tap time, so it matches what convert drew
                // only while the adapter and datalist hold the same list.
                startNewActicty(new Intent(context, Main2DemandHallDetailActivity.class).putExtra("requirementId", datalist.get(position).getRequirementId()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from detail or profile
        // screens, at the cost of dropping any pages already loaded.
        mPageNum = 1;
        getData(true);
    }

    /**
     * isRefresh decides whether results replace the list (true) or are appended (false); the page
     * number must already be set.
     */
    private void getData(boolean isRefresh) {
        if (position == 0) {
            getRequirementList(isRefresh);
        } else {
            getMyDemand(isRefresh);
        }
    }

    /**
     * 我的需求
     */
    private void getMyDemand(boolean isRefresh) {
        // Only the first page size rows starting at mPageNum are asked for, filtered by the
        // logged-in user's id sent as a String.
        UserRequest.getMyRequirementList(context, "" + userInfo.getUserid(), mPageNum, mPageSize, new BaseObserver<RequirementListBean>(context, true) {
            @Override
            public void onSuccess(RequirementListBean data) {
                // Both spinners are stopped whichever gesture started the request, since one
                // callback serves refresh and load-more.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        // Replacing the reference means later load-more calls append into the list
                        // object the response returned.
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    // An empty refresh clears the screen; an empty load-more leaves the list as is
                    // and keeps the advanced page number.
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
                // Only load-more rolls back the page; a refresh stays on page 1.
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }


    /**
     * 需求大厅-需求列表
     */
    private void getRequirementList(boolean isRefresh) {

        // Circle and city filters come from stored preferences, which the settings screen reached
        // from the title bar presumably edits.
        MyCircleBean.RowsBean circle = SPDataHandler.getCircle(context);
        String cityId = "";
        List<City> citys = SPDataHandler.getCitys(context);
        if (citys != null && citys.size() > 0) {
            String[] ids = new String[citys.size()];
            for (int i = 0; i < citys.size(); i++) {
                ids[i] = citys.get(i).value + "";
            }
            // Arrays.toString yields a bracketed list, so cities with values 3 and 7 are sent as
            // "[3, 7]"; with no stored cities the filter is an empty string.
            cityId = Arrays.toString(ids);
        }

        UserRequest.getRequirementList(context, mPageNum, mPageSize,circle, cityId, new BaseObserver<RequirementListBean>(context, true) {
            @Override
            public void onSuccess(RequirementListBean data) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        // Same replace-or-append rule as the own-requirements path, so a refresh
                        // starts a fresh list and a load-more grows it.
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
                // Keeps mPageNum pointing at the last page that loaded, so the next load-more
                // retries the failed page.
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }
}
