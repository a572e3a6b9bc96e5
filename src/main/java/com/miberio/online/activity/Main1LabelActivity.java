/*
 * Shows the signed-in user's tags as a paged, pull-to-refresh list and lets the user add a tag,
 * delete one with a long press, or open one. Every list load goes through userTagList, which reads
 * the inherited page counter mPageNum together with mPageSize. On a refresh it replaces datalist;
 * on a load-more it appends to it. Adding or deleting a tag resets the counter to 1 and reloads,
 * and onResume does the same, so the list is fetched again each time the screen returns to view.
 * initListerner attaches handlers to mCommonAdapter, so it needs initView to have run first.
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
import com.miberio.online.beans.UserTagListBean;
import com.miberio.online.beans.body.UserTagBean;
import com.miberio.online.databinding.ActivityMain1LabelBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <div>标签</div>
 */
public class Main1LabelActivity extends BaseActivity {
    ActivityMain1LabelBinding mBinding;
    CommonAdapter mCommonAdapter;
    /**
     * Rows backing the adapter. A refresh replaces this reference with the server's row list, and
     * convert reads the field on each call, so rows are always drawn from the current list.
     */
    List<UserTagListBean.RowsBean> datalist = new ArrayList<>();


    @Override
    protected View getView() {
        mBinding = ActivityMain1LabelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("标签");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        //初始化adapter
        mCommonAdapter = new CommonAdapter<UserTagListBean.RowsBean>(context, R.layout.item_main1_label, datalist) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                UserTagListBean.RowsBean bean = datalist.get(position);

                TextView title = holder.getView(R.id.title);
                TextView content = holder.getView(R.id.content);

                // Title joins the tag name and its member count, e.g. a tag "Work" with 3 users
                // shows "Work(3)".
                title.setText(bean.getTagName() + "(" + bean.getUserQuantity() + ")");

                // With no name array the member line is hidden and emptied so a recycled row does
                // not keep another tag's names; otherwise Arrays.toString renders e.g.
                // {"Ann","Bo"} as "[Ann, Bo]".
                if (bean.getUserNameList() == null) {
                    content.setVisibility(View.GONE);
                    content.setText("");
                } else {
                    content.setVisibility(View.VISIBLE);
                    content.setText(Arrays.toString(bean.getUserNameList()));
                }

            }
        };
        //为RecyclerView绑定adapter
        //加载动画, 可定义其他动画
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);

        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to page 1 and reload on every resume, so the list reflects changes made while the
        // screen was away.
        mPageNum = 1;
        userTagList(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerner() {
        //加载更多
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance the page before requesting; userTagList steps it back if the request
                // fails. E.g. page 2 becomes 3, and a failure returns it to 2, so the next pull
                // asks for page 3 again.
                mPageNum++;
                userTagList(false);
            }
        });

        //刷新
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNum = 1;
                userTagList(true);
            }
        });

        //                删除标签
        mCommonAdapter.setOnItemLongClickListener(new CommonAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The numeric tag id is turned into the String form deleteTag takes. Returning
                // true marks the long press as handled.
                deleteTag(datalist.get(position).getId() + "");
                return true;
            }
        });
        //                点击新增标签
        mBinding.addLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userTag();
            }
        });


        //        点击每个标签
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UserTagListBean.RowsBean userTag = datalist.get(position);

                // Opens the tag's settings screen with the tag's id and name as the "id" and
                // "name" extras.
                startNewActicty(new Intent(context, Main1LabelSettingActivity.class).putExtra("id", userTag.getId()).putExtra("name", userTag.getTagName()));
            }
        });
    }

    /**
     * 删除
     *
     * @param ids
     */
    private void deleteTag(String ids) {
        BaseTipDialog tipDialog = new BaseTipDialog(context);


        // The dialog is hidden only after the server confirms the delete. A failure shows a toast
        // and leaves the dialog open, so the user can confirm again or cancel.
        tipDialog.showDialog1("确认删除标签", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                tipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                UserRequest.deleteTag(context, ids, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        tipDialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        mPageNum = 1;
                        // Reload from page 1 so the deleted tag drops out of the list.
                        userTagList(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 新增标签
     */
    private void userTag() {
        BaseTipEdtDialog dialog = new BaseTipEdtDialog(context);

        dialog.showDialog("新建标签", "标签名称", new BaseTipEdtDialog.OnClickListener() {
            @Override
            public void confirm(String data) {
                // Empty names are rejected before any request is made, and the dialog stays open.
                if (StringUtil.isEmpty(data)) {
                    ToastUtils.showMidToast("标签名称不能为空");
                    return;
                }

                UserTagBean bean = new UserTagBean();
                bean.setName(data);

                UserRequest.addTag(context, bean, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        // On success the dialog closes and the list reloads from page 1 to include
                        // the new tag; on failure the dialog stays open.
                        dialog.hideDialog();
                        ToastUtils.showMidToast("添加成功");

                        mPageNum = 1;
                        userTagList(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });
    }


    /**
     * @param isRefresh true：刷新
     */
    private void userTagList(boolean isRefresh) {
        UserRequest.userTagList(context, userInfo.getUserid(), mPageNum, mPageSize, new BaseObserver<UserTagListBean>(context, true) {
            @Override
            public void onSuccess(UserTagListBean data) {
                // Both the refresh and the load-more indicators are finished, whichever of the two
                // started this request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();

                // A non-empty page is merged according to isRefresh: it replaces datalist on a
                // refresh and is appended on a load-more.
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    // An empty page clears the list only on a refresh, so removing the last tag
                    // empties the screen. An empty load-more leaves the current rows as they are.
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
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
                // Only a load-more undoes its page increment; a refresh is already at page 1.
                if (!isRefresh) {
                    mPageNum--;
                }
            }
        });
    }


}
