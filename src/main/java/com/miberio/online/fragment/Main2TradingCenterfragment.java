/*
 * Shows one tab of trading orders as a paged list with pull-to-refresh and load-more. The list is
 * filtered by a server status code chosen from the tab position, and fetched from the initiator or
 * the trader endpoint depending on type. Each row shows avatar, nickname, time, amount and a
 * status label, plus action buttons that depend on both status and type. Cancel, start and
 * confirm-complete post a new status and then reload page 1, while appeal and pay open separate
 * activities. mPageNum is shared by the refresh, load-more, resume and status-change paths, and
 * datalist holds the rows the adapter renders.
 */
package com.miberio.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.activity.Main2OrderAppealActivity;
import com.miberio.online.activity.Main2OrderPayActivity;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.TradingBean;
import com.miberio.online.beans.body.TradingUpBean;
import com.miberio.online.databinding.FragmentMain2TradingCenterBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main2TradingCenterfragment extends BaseFragment {
    FragmentMain2TradingCenterBinding mBinding;
    /**
     * Comma-separated status codes sent as the server filter; null asks for every status. Set by
     * the argument constructor and restored from saved state.
     */
    String status;
    /**
     * 0 selects the initiator endpoint and the initiator's buttons; any other value selects the
     * trader endpoint and the trader's buttons.
     */
    int type;
    /**
     * Rows currently shown. A successful refresh replaces the list and load-more appends to it, so
     * the list is passed back to the adapter with setData after each change.
     */
    List<TradingBean.RowsBean> datalist = new ArrayList<TradingBean.RowsBean>();
    CommonAdapter mCommonAdapter;
    private static final String TAG = "Main0fragment";


    /**
     * Maps tab position to filter: 0 keeps null (all), 1 to 5 give the single codes "0" to "4", 6
     * gives "5,8" and 7 gives "6,7". These pairs match the codes the row binder gives one shared
     * label. Any other position leaves status null, as position 0 does.
     */
    public Main2TradingCenterfragment(int position, int type) {
        // Tab position -> status filter sent to the server (null = all)
        switch (position) {
            case 0:
                status = null;
                break;
            case 1:
                status = "0";
                break;
            case 2:
                status = "1";
                break;
            case 3:
                status = "2";
                break;
            case 4:
                status = "3";
                break;
            case 5:
                status = "4";
                break;
            case 6:
                status = "5,8";
                break;
            case 7:
                status = "6,7";
                break;
        }
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment; status and type then come only from the saved
     * state read in onCreate, otherwise they stay null and 0.
     */
    public Main2TradingCenterfragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values written by onSaveInstanceState, since the argument constructor does
        // not run on recreation.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status");
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putString("status", status);
        outState.putInt("type", type);
    }

    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain2TradingCenterBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {

        // Binds one row. Every status branch sets the bottom bar's visibility because holders are
        // reused and could otherwise keep the buttons of an earlier row.
        mCommonAdapter = new CommonAdapter<TradingBean.RowsBean>(context, R.layout.item_main2_trading_center, datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                LinearLayout bottomLayout = holder.getView(R.id.bottom);
                TextView operate1 = holder.getView(R.id.operate1);
                TextView operate2 = holder.getView(R.id.operate2);
                TextView operate3 = holder.getView(R.id.operate3);
                TextView operate4 = holder.getView(R.id.operate4);
                TextView operate5 = holder.getView(R.id.operate5);
                ImageView headImage = holder.getView(R.id.img);
                TextView nicknameView = holder.getView(R.id.nickname);
                TextView timeView = holder.getView(R.id.time);
                TextView statusView = holder.getView(R.id.status);
                TextView moneyView = holder.getView(R.id.money);
                final TradingBean.RowsBean rowsBean = datalist.get(position);

                String headImg = rowsBean.getHeadImg();
                if (StringUtil.isEmpty(headImg)) {
                    headImage.setImageResource(R.drawable.all_default_header);
                } else {
                    // Absolute http URLs are loaded as given; any other non-empty value is treated
                    // as a path and prefixed with Constants.baseImgUrl. An empty value shows the
                    // default header drawable.
                    if (headImg.startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, headImg, headImage, R.drawable.all_default_header, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + headImg, headImage, R.drawable.all_default_header, 10);
                    }
                }
                nicknameView.setText(rowsBean.getUserNickName());
                timeView.setText(rowsBean.getCreateTime());
                moneyView.setText(StringUtil.priceFormat2(rowsBean.getAmount()));

                // Status 0 shows cancel (operate1), plus pay (operate4) only when type is not 0.
                // Status 1 shows start (operate2) only for type 0. Status 3 shows appeal
                // (operate3) for type 0 and confirm-complete (operate5) otherwise. Codes 2, 4 and
                // 5 to 8 hide the bottom bar.
                switch (Integer.valueOf(rowsBean.getStatus())) {
                    case 0:
                        statusView.setText("待支付");
                        bottomLayout.setVisibility(View.VISIBLE);

                        operate1.setVisibility(View.VISIBLE);
                        operate2.setVisibility(View.GONE);
                        operate3.setVisibility(View.GONE);
                        operate5.setVisibility(View.GONE);
                        if (type == 0) {
                            operate4.setVisibility(View.GONE);
                        } else {
                            operate4.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        statusView.setText("待确认");
                        if (type == 0) {
                            bottomLayout.setVisibility(View.VISIBLE);

                            operate1.setVisibility(View.GONE);
                            operate2.setVisibility(View.VISIBLE);
                            operate3.setVisibility(View.GONE);
                            operate4.setVisibility(View.GONE);
                            operate5.setVisibility(View.GONE);
                        } else {
                            bottomLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        statusView.setText("已确认");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        statusView.setText("进行中");
                        bottomLayout.setVisibility(View.VISIBLE);

                        operate1.setVisibility(View.GONE);
                        operate2.setVisibility(View.GONE);
                        operate4.setVisibility(View.GONE);
                        if (type == 0) {
                            operate3.setVisibility(View.VISIBLE);
                            operate5.setVisibility(View.GONE);
                        } else {
                            operate3.setVisibility(View.GONE);
                            operate5.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        statusView.setText("申诉中");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 8:
                        statusView.setText("已完成");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case 6:
                    case 7:
                        statusView.setText("已取消");
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }



                // After confirmation, posts status 6, which the binder labels as cancelled.
                operate1.setOnClickListener(new View.OnClickListener() {//取消订单
                    @Override
                    public void onClick(View v) {
                        final BaseTipDialog dialog = new BaseTipDialog(context);
                        dialog.showDialog1("确认取消订单", "取消", "确认", new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                dialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                editTradingStatus(rowsBean.getTradingId(), "6", dialog);
                            }
                        });
                    }
                });


                // After confirmation, posts status 3, the code that later shows appeal or
                // confirm-complete buttons.
                operate2.setOnClickListener(new View.OnClickListener() {//开始订单
                    @Override
                    public void onClick(View v) {
                        final BaseTipDialog dialog = new BaseTipDialog(context);
                        dialog.showDialog1("确认开始订单", "取消", "确认", new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                dialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                editTradingStatus(rowsBean.getTradingId(), "3", dialog);
                            }
                        });
                    }
                });

                operate3.setOnClickListener(new View.OnClickListener() {//申诉
                    @Override
                    public void onClick(View v) {
                        // Opens the appeal screen with the trading id under the extra "id";
                        // nothing is posted here, and the list reloads when this fragment resumes.
                        startNewActicty(new Intent(context, Main2OrderAppealActivity.class).putExtra("id", rowsBean.getTradingId()));
                    }
                });

                operate4.setOnClickListener(new View.OnClickListener() {//去付款
                    @Override
                    public void onClick(View v) {
                        // Passes the trading id as "orderID" and the amount as a string under
                        // "money".
                        startNewActicty(new Intent(context, Main2OrderPayActivity.class).putExtra("orderID", rowsBean.getTradingId()).
                                putExtra("money", rowsBean.getAmount() + ""));
                    }
                });

                // After confirmation, posts status 5, which the binder labels as completed.
                operate5.setOnClickListener(new View.OnClickListener() {//确认完成
                    @Override
                    public void onClick(View v) {
                        final BaseTipDialog dialog = new BaseTipDialog(context);
                        dialog.showDialog1("确认完成订单", "取消", "确认", new BaseTipDialog.OnClickListener() {
                            @Override
                            public void cancel() {
                                dialog.hideDialog();
                            }

                            @Override
                            public void confirm() {
                                editTradingStatus(rowsBean.getTradingId(), "5", dialog);
                            }
                        });
                    }
                });
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
    }

    @Override
    protected void initListerne() {
        // The page is advanced before fetching so the request asks for the next page; the fetch
        // failure callbacks step it back.
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNum++;
                getData(false);
            }
        });
        // Pull-to-refresh restarts from page 1 and replaces the list rather than appending.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                getData(true);
            }
        });
        // Row taps do nothing; all actions come from the buttons bound in convert.
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so rows changed on the appeal or pay screens show their
        // new status on return.
        mPageNum = 1;
        getData(true);
    }

    private void getData(boolean isrefresh) {
        // type 0 reads the initiator list; any other type reads the trader list. Both use the same
        // page number, page size and status filter.
        if (type == 0) {
            getInitiatorTrading(isrefresh);
        } else {
            getTraderTrading(isrefresh);
        }
    }

    /**
     * A successful status change reloads the list in refresh mode from page 1, as onResume does.
     */
    private void editTradingStatus(long tradingId, String status, final BaseTipDialog dialog) {
        // The dialog is hidden only on success; on failure it stays open beside an error toast, so
        // the user can confirm again or cancel.
        TradingUpBean bean = new TradingUpBean();
        bean.setTradingId(tradingId);
        bean.setStatus(status);
        UserRequest.editTradingStatus(context, bean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                dialog.hideDialog();
                ToastUtils.showMidToast("操作成功");
                mPageNum = 1;
                getData(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }
    private void getInitiatorTrading(final boolean isrefresh) {
        UserRequest.getInitiatorTrading(context, mPageNum, mPageSize, status, new BaseObserver<TradingBean>(context, true) {
            @Override
            public void onSuccess(TradingBean data) {
                // Both indicators are finished because the same callback serves refresh, load-more
                // and the resume-triggered load.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (data != null) {
                    // Only a non-empty page changes the list on load-more. An empty page on
                    // load-more leaves the list and the already incremented mPageNum as they are,
                    // while on refresh it clears the list.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        if (isrefresh) {
                            // Takes the server's list itself as datalist, so later appends and
                            // clears act on that list.
                            datalist = data.getRows();
                        } else {
                            datalist.addAll(data.getRows());
                        }
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    } else {
                        if (isrefresh) {
                            datalist.clear();
                            mCommonAdapter.setData(datalist);
                            mCommonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (isrefresh) {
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
                // Undoes the load-more increment so the next attempt asks for the same page: page
                // 2 becomes 3 on load-more and returns to 2 on failure.
                if (!isrefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    private void getTraderTrading(final boolean isrefresh) {
        UserRequest.getTraderTrading(context, mPageNum, mPageSize, status, new BaseObserver<TradingBean>(context, true) {
            @Override
            public void onSuccess(TradingBean data) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Unlike the initiator path, any non-null rows list is accepted, so a refresh with
                // no rows makes datalist that empty list. An empty load-more appends nothing.
                if (data != null && data.getRows() != null) {
                    if (isrefresh) {
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    if (isrefresh) {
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
                // Same rollback as the initiator path, keeping mPageNum on the last page that
                // loaded.
                if (!isrefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }
}
