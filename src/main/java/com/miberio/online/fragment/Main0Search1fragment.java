/*
 * Shows a paged feed of friend-circle posts in a pull-to-refresh list, either embedded in a search
 * screen or full screen for one user when isActivity is set. Callers must set isActivity and
 * setData before the view is built, because initView picks the layout path once. onResume, the
 * refresh and load-more listeners and searchData all go through getData, which tracks the page
 * number and chooses between the feed request and the stranger view request. Both requests end in
 * showData, which replaces or appends to datalist, fills the profile header in full-screen mode
 * and pushes the list to the adapter.
 */
package com.miberio.online.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miberio.online.R;
import com.miberio.online.activity.FriendCircleDetailActivity;
import com.miberio.online.adapter.Main0Search1FragmentAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.databinding.FragmentMain0Search1Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.friendcircle.ObservableAlphaScrollView;
import com.miberio.online.view.friendcircle.ScrollSpeedLinearLayoutManger;
import com.miberio.online.view.friendcircle.SpaceDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class Main0Search1fragment extends BaseFragment{
    private static final String TAG = "Main1NewFriendfragment";

    /**
     * Header views, found by initHead in the inflated head layout; they stay null in embedded
     * mode, which is why showData touches them only when isActivity is set.
     */
    private ImageView ivBg, ivUser;

    private ConstraintLayout clMessage;
    private TextView tvMessage, signature;
    private TextView nickname;

    /**
     * Rows currently shown; showData replaces this reference on refresh and appends to it on load
     * more, then hands it to the adapter.
     */
    private List<FriendCircleBean.RowsBean> datalist = new ArrayList<>();
    private Main0Search1FragmentAdapter mAdapter;
    FragmentMain0Search1Binding mBinding;

    @Override
    protected View getLayoutView() {

        mBinding = FragmentMain0Search1Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Measured in initAdapter once the header has been laid out; mDistance is header height minus
     * title bar height, the scroll span over which the title bar fades in.
     */
    private int mHeadHeight;
    private int mTitleHeight;
    private int mDistance;

    /**
     * Read by initView and getData, so it must be set before the view is created: true builds the
     * header and fading title bar, false hides both title bars.
     */
    boolean isActivity = false;
    /**
     * Profile owner whose posts are shown in full-screen mode; isFriend picks the feed or stranger
     * view request and decides whether tapped posts open their detail page.
     */
    String userId = "";
    boolean isFriend = false;

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    /**
     * Only stores the values; they take effect on the next getData call and the next item tap.
     */
    public void setData(String userId, boolean isFriend) {
        this.userId = userId;
        this.isFriend = isFriend;
    }

    @Override
    protected void initView() {
        // Full-screen mode colours the status bar black with dark icons, sizes the title spacer
        // and builds the list with the profile header.
        if (isActivity) {
            StatusUtil.setUseStatusBarColor(mActivity, 0, Color.parseColor("#000000"));//设置状态栏颜色，透明度
            StatusUtil.setSystemStatus(mActivity, true, true);//系统状态栏透明（图标颜色黑否）

            initTitle();
            initAdapter();

        } else {
            // Embedded mode hides both title bars and builds a plain list with no header, so the
            // fade logic in initAdapter is never installed.
            mBinding.llActionBar.llActionBar.setVisibility(View.GONE);
            mBinding.actionBar1.setVisibility(View.GONE);
            mAdapter = new Main0Search1FragmentAdapter(datalist);
            final ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(context);
            mBinding.recyclerView.setLayoutManager(manger);
            manger.setSpeedSlow();
            mBinding.recyclerView.addItemDecoration(new SpaceDecoration(context));
            mBinding.recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the fragment resumes, so the list is fresh after returning
        // from another screen.
        getData(true);
    }

    /**
     * Stores the text as the remark filter for the feed request and reloads from page one; the
     * stranger view request does not send it.
     */
    public void searchData(String remark1) {
        remark = remark1;
        getData(true);
    }

    /**
     * Refresh resets mPageNum to 1 and load more increments it before the request, e.g. two
     * load-mores after a refresh ask for page 3.
     */
    private void getData(boolean isRrefresh) {
        if (isActivity) {
            // A non-friend gets a single stranger view page with both pull gestures turned off, so
            // no further pages are requested.
            if (!isFriend) {
                mBinding.refreshLayout.setEnableRefresh(false);
                mBinding.refreshLayout.setEnableLoadMore(false);
                strangerView(userId);
            } else {
                mBinding.refreshLayout.setEnableRefresh(true);
                mBinding.refreshLayout.setEnableLoadMore(true);
                if (isRrefresh) {
                    mPageNum = 1;
                } else {
                    mPageNum++;
                }
                // Sends flag "1" with the profile owner's id; embedded mode below sends "0" with
                // the signed-in user's id.
                getMomentsList(isRrefresh, "1", "" + userId);
            }
        } else {
            mBinding.refreshLayout.setEnableRefresh(true);
            mBinding.refreshLayout.setEnableLoadMore(true);
            if (isRrefresh) {
                mPageNum = 1;
            } else {
                mPageNum++;
            }
            getMomentsList(isRrefresh, "0", "" + userInfo.getUserid());
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // Opens the post detail only for friends or when no userId was set, as in embedded mode;
        // taps on a stranger's posts do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isFriend || StringUtil.isEmpty(userId)) {
                startNewActicty(new Intent(context, FriendCircleDetailActivity.class).putExtra("id", "" + datalist.get(position).getMomentsId()));
            }

        });
        // Both back buttons, one per title bar, close the host activity.
        mBinding.llActionBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mBinding.ivBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * Margin in dp: the title bar starts fading in this much before the header would be fully
     * scrolled under it.
     */
    private int mDistanceY = 30;

    /**
     * The title bar starts transparent, the profile header is added as the adapter header, and the
     * fade listener is registered only after the first layout, when both heights are known.
     */
    private void initAdapter() {
        final ObservableAlphaScrollView scrollView = (ObservableAlphaScrollView) v.findViewById(R.id.scroll_view);
        final View llActionBar = v.findViewById(R.id.ll_action_bar);
        llActionBar.setAlpha(0);
        final RelativeLayout title = (RelativeLayout) v.findViewById(R.id.action_bar1);
        title.setVisibility(View.VISIBLE);

        v.findViewById(R.id.iv_action_right1).setVisibility(View.GONE);
        v.findViewById(R.id.iv_action_right).setVisibility(View.GONE);

        final View headCircle = LayoutInflater.from(context).inflate(R.layout.item_friend_circle_head, null);
        initHead(headCircle);
        headCircle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the heights are measured and the scroll listener is
                // registered only one time.
                headCircle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTitleHeight = llActionBar.getMeasuredHeight();
                mHeadHeight = headCircle.getMeasuredHeight();
                mDistance = mHeadHeight - mTitleHeight;
                scrollView.setOnAlphaScrollChangeListener(new ObservableAlphaScrollView.OnAlphaScrollChangeListener() {
                    @Override
                    public void onVerticalScrollChanged(int dy) {
                        // Fading starts once dy passes mDistance minus the margin in pixels, e.g.
                        // a distance of 450 with a 90 px margin starts at dy 361.
                        if (dy > (mDistance - com.miberio.online.utils.DisplayUtil.dip2Px(context, mDistanceY))) {
                            // Example: dy 405 with a distance of 450 gives 0.9.
                            float alpha = Math.min(1f, (float) Math.abs(dy) / Math.abs(mDistance));
                            llActionBar.setAlpha(alpha);
                            // The header fades out as the title bar fades in, and the overlay
                            // title row is hidden so only one title shows.
                            headCircle.setAlpha(1f - alpha);
                            title.setVisibility(View.GONE);
                        } else {
                            // Below the threshold the original look is restored, which also covers
                            // scrolling back up.
                            llActionBar.setAlpha(0);
                            headCircle.setAlpha(1f);
                            title.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        mAdapter = new Main0Search1FragmentAdapter(datalist);
        final ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(context);
        mBinding.recyclerView.setLayoutManager(manger);
        manger.setSpeedSlow();
        mAdapter.addHeaderView(headCircle);
        mBinding.recyclerView.addItemDecoration(new SpaceDecoration(context));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Gives the spacer inside the title bar the status bar height so the bar's content sits below
     * the transparent status bar.
     */
    private void initTitle() {
        View viewTitleStatusHeight = mBinding.llActionBar.viewTitleStatusHeight;

        if (viewTitleStatusHeight != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTitleStatusHeight.getLayoutParams();
                layoutParams.height = DisplayUtil.getStatusBarHeight(mActivity);
                viewTitleStatusHeight.setLayoutParams(layoutParams);
            }
        }
    }

    private void initHead(View headCircle) {
        ivBg = (ImageView) headCircle.findViewById(R.id.iv_bg);
        ivUser = (ImageView) headCircle.findViewById(R.id.iv_user);
        clMessage = (ConstraintLayout) headCircle.findViewById(R.id.cl_message);
        tvMessage = (TextView) headCircle.findViewById(R.id.message_detail);
        signature = (TextView) headCircle.findViewById(R.id.label);
        nickname = (TextView) headCircle.findViewById(R.id.tv_name);
        // The message row is kept hidden on this screen.
        clMessage.setVisibility(View.GONE);
        // Empty listeners keep these views clickable so taps are consumed
        clMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Search text passed to getMomentsList; null until searchData is called.
     */
    String remark = null;

    private void getMomentsList(boolean isRefresh, String showFriend, String userId) {
        // Both callbacks end any running pull animation, on success through showData.
        UserRequest.getMomentsList(context, userId, mPageNum, mPageSize, showFriend, remark, new BaseObserver<FriendCircleBean>(context, true) {
            @Override
            public void onSuccess(FriendCircleBean data) {
                showData(data, isRefresh);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.finishRefresh();
                // Undoes a failed load more, e.g. a failed request for page 3 leaves mPageNum at 2
                // so the next load more asks for 3 again.
                if (!isRefresh && mPageNum > 1) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    private void strangerView(String userId) {
        // The result is always treated as a refresh, so it replaces the list rather than
        // appending.
        UserRequest.strangerView(context, userId, mPageNum, mPageSize, new BaseObserver<FriendCircleBean>(context, true) {
            @Override
            public void onSuccess(FriendCircleBean data) {
                showData(data, true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.finishRefresh();
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    private void showData(FriendCircleBean data, boolean isRefresh) {
        // Stops both indicators first so the gesture ends even when data is null.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if (data != null) {
            // A refresh clears the old list and adopts the response list as datalist; load more
            // appends only when both lists are non-null.
            if (isRefresh) {
                if (datalist != null) {
                    datalist.clear();
                }
                datalist = data.getMomentsVOList();

            } else {
                if (null != datalist && null != data.getMomentsVOList()) {
                    datalist.addAll(data.getMomentsVOList());
                }
            }
            // Header content is filled only on refresh in full-screen mode, since the header views
            // exist only there.
            if (isActivity && isRefresh) {
                if (!StringUtil.isEmpty(data.getNickName())) {
                    nickname.setText(data.getNickName());
                }
                if (!StringUtil.isEmpty(data.getRemark())) {
                    signature.setVisibility(View.VISIBLE);
                    signature.setText(data.getRemark());
                } else {
                    signature.setVisibility(View.GONE);
                }
                String userImage = data.getUserImage();
                if (StringUtil.isEmpty(userImage)) {
                    ivUser.setImageResource(R.drawable.all_default_header);
                } else {
                    // Relative image paths get the image base URL prefix; empty ones fall back to
                    // the default drawable.
                    if (userImage.startsWith("http"))
                        GlideUtils.loadRadiusImg(context, userImage, ivUser, R.drawable.all_default_header, 10);
                    else {
                        GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + userImage, ivUser, R.drawable.all_default_header, 10);
                    }
                }
                String backgroundImage = data.getBackgroundImage();
                if (StringUtil.isEmpty(backgroundImage)) {
                    ivBg.setImageResource(R.drawable.friend_circle_bg_default);
                } else {
                    if (backgroundImage.startsWith("http"))
                        GlideUtils.loadImg(context, backgroundImage, ivBg, R.drawable.friend_circle_bg_default);
                    else {
                        GlideUtils.loadImg(context, Constants.baseImgUrl + backgroundImage, ivBg, R.drawable.friend_circle_bg_default);
                    }
                }
            }
            // Gives the adapter the current datalist reference, which after a refresh is the
            // response's list.
            mAdapter.setNewData(datalist);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null response on refresh empties the list; on load more the rows already shown are
            // kept.
            if (isRefresh) {
                if (datalist != null) {
                    datalist.clear();
                }
                mAdapter.setNewData(datalist);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
