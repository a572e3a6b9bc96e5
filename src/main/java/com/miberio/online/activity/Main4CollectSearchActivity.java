/*
 * Shows the user's favorites as a paged, searchable list that either opens an item's detail screen
 * or hands the chosen item back to the screen that launched it. Every load goes through
 * getFavoritesList, which reads the shared page counter mPageNum and the current filter in remark.
 * Refresh, clear, empty text and the keyboard search key all reset the page to 1 and replace the
 * list, while load-more moves one page ahead and appends. The launch mode in type, read once in
 * initView, is shared by the adapter and the click handler.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.online.adapter.CollectAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.CollectBean;
import com.miberio.online.databinding.ActivityMain4CollectSearchBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Main4CollectSearchActivity extends BaseActivity {

    ActivityMain4CollectSearchBinding mBinding;
    List<CollectBean.RowsBean> datalist = new ArrayList<>();
    int type;//1正常来自收藏夹   2点击进入具体的备忘录模块
    CollectAdapter mCollectAdapter;
    /**
     * Search filter sent with every page request; null means no filter, and it changes only on a
     * keyboard search or when the box is cleared, so paging keeps the last searched term.
     */
    String remark = null;

    @Override
    protected View getView() {
        mBinding = ActivityMain4CollectSearchBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The mode arrives under the "position" extra and defaults to 1, the normal favorites
        // mode, when the extra is absent.
        type = getIntent().getIntExtra("position", 1);
        mBinding.baseTitle.actionBar.setVisibility(View.GONE);
        mBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // The adapter receives the same list object and the mode, and later results are pushed to
        // it through updateList.
        mCollectAdapter = new CollectAdapter(context, datalist, type);
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCollectAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void initData() {
        // The first load starts at page 1 with a null remark, so it lists all favorites.
        mPageNum = 1;
        getFavoritesList(true, remark);
    }

    @Override
    protected void initListerner() {
        //加载
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onFailure steps
                // it back.
                mPageNum += 1;
                getFavoritesList(false, remark);
            }
        });
        //刷新动作
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getFavoritesList(true, remark);
            }
        });
        mBinding.back.setOnClickListener(view -> {
            finishAfterTransition();
        });
        //清空输入框
        mBinding.cancelBtn.setOnClickListener(view -> {
            mBinding.edt.setText("");
            // The filter is dropped as well as the text, so later pages and refreshes are no
            // longer filtered.
            remark = null;
            mPageNum = 1;
            getFavoritesList(true, remark);
        });
        //监听输入框输入状态
        mBinding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // Only an empty box triggers a reload here; typing text does nothing until the
                // search key is pressed.
                if (StringUtil.isEmpty(s)) {
                    remark = null;
                    mPageNum = 1;
                    getFavoritesList(true, remark);
                }
            }
        });
        mBinding.cancel.setOnClickListener(view -> finishAfterTransition());
        //软键盘搜索事件监听
        mBinding.edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //按下键盘上搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text becomes the new filter and paging restarts at 1.
                    remark = mBinding.edt.getText().toString();
                    mPageNum = 1;
                    getFavoritesList(true, remark);
                    return false;

                }
                return false;
            }
        });
        mCollectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击具体详情跳转备忘录详情
                if (type == 1) {
                    // In mode 1, an item whose type is "0" opens the note screen and any other
                    // type opens the detail screen, each given the item's id.
                    Intent intent = datalist.get(position).getType().equals("0") ? new Intent(context, Main4CollectNoteActivity.class).putExtra("id", datalist.get(position).getId()) : new Intent(context, Main4CollectDetailActivity.class).putExtra("id", datalist.get(position).getId());
                    startNewActicty(intent);
                } else if (type == 2) {
                    //如果是备忘录模块进来的，点击跳转到发送模块
                    BaseTipDialog dialog = new BaseTipDialog(context);
                    dialog.showDialog1("确认发送当前收藏信息?", "取消", "确认", new BaseTipDialog.OnClickListener() {
                        @Override
                        public void cancel() {
                            dialog.hideDialog();
                        }

                        @Override
                        public void confirm() {
                            dialog.hideDialog();
                            // The incoming intent is reused as the result, so the caller gets the
                            // chosen item under "collectInfo" plus "where" set to 3.
                            Intent intent = getIntent();
                            intent.putExtra("collectInfo", datalist.get(position));
                            intent.putExtra("where", 3);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyBackClick() {
        // Back leaves through the transition animation and returns true.
        finishAfterTransition();
        return true;
    }

    /**
     * 收藏列表
     */
    private void getFavoritesList(boolean isRefresh, String remark) {
        // Requests one page for the current mPageNum, mPageSize and remark. With isRefresh the
        // rows replace the list; otherwise they are appended. Both indicators of the refresh
        // layout are stopped on every outcome.
        UserRequest.getFavoritesList(context, remark, mPageNum, mPageSize, new BaseObserver<CollectBean>(context, true) {
            @Override
            public void onSuccess(CollectBean data) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                    if (isRefresh) {
                        // The list reference is swapped for the response rows, so later appends
                        // add to that list.
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    mCollectAdapter.updateList(datalist);
                } else {
                    // An empty refresh result, such as a search with no match, clears what is
                    // shown, while an empty load-more leaves the list as it is.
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
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again; refreshes are already at page 1.
                if (!isRefresh) {
                    mPageNum -= 1;
                }
                ToastUtils.showMidToast("" + errorMsg);
            }
        });
    }
}
