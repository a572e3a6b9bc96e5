/*
 * Lists the signed-in user's friends and filters them locally by nickname. initData fetches the
 * friend list and converts each row into a HistoryBean, keeping the full result in allFriendData;
 * searchData then narrows or restores datalist from that list without another request, unless
 * nothing was loaded. Tapping a row opens the chat screen for that friend.
 */
package com.miberio.online.fragment;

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
import com.miberio.online.activity.OnlineChatActivity;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseFragment;
import com.miberio.online.beans.FriendBean;
import com.miberio.online.beans.HistoryBean;
import com.miberio.online.beans.zim.CustomNameBean;
import com.miberio.online.databinding.FragmentMain0Search2Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Main0Search2fragment extends BaseFragment {
    private static final String TAG = "Main1NewFriendfragment";

    /**
     * Rows shown by the adapter; after a fetch it is the same list object as allFriendData, and a
     * non-empty search replaces it with a new filtered list.
     */
    List<HistoryBean> datalist = new ArrayList<>();

    CommonAdapter mCommonAdapter;
    FragmentMain0Search2Binding mBinding;

    @Override
    protected View getLayoutView() {
        mBinding = FragmentMain0Search2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Binds avatar and nickname and always hides the remark line; relative avatar paths get
        // the image base URL prefix and empty ones show the default header.
        mCommonAdapter = new CommonAdapter<HistoryBean>(context, R.layout.item_main0_search, datalist) {
            @Override
            public void convert(final BaseViewHolder holder, final int position) {
                ImageView ivUser = (ImageView) holder.getView(R.id.header);
                TextView tvNickname = (TextView) holder.getView(R.id.nickname);
                TextView tvRemark = (TextView) holder.getView(R.id.remark);
                tvRemark.setVisibility(View.GONE);
                String headerImg = datalist.get(position).getHeaderImg();
                if (StringUtil.isEmpty(headerImg)) {
                    ivUser.setImageResource(R.drawable.all_default_header);
                } else {
                    if (headerImg.startsWith("http"))
                        GlideUtils.loadRadiusImg(mContext, headerImg, ivUser, R.drawable.ic_empty_dracula, 10);
                    else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + headerImg, ivUser, R.drawable.ic_empty_dracula, 10);
                    }
                }
                tvNickname.setText(datalist.get(position).getNickName());
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
        // Both pull gestures are off because the whole friend list arrives in one request.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        getFriendList();
    }

    @Override
    protected void initListerne() {
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Builds the chat partner from the tapped row of the current datalist, so
                // positions still match after filtering, and passes 1 as position.
                CustomNameBean userInfo = new CustomNameBean(datalist.get(position).getUserid(), datalist.get(position).getNickName(), datalist.get(position).getHeaderImg());
                startNewActicty(new Intent(context, OnlineChatActivity.class)
                        .putExtra("userInfo", userInfo)
                        .putExtra("position", 1));
            }
        });
    }

    /*
     * 搜索筛选
     * */
    List<HistoryBean> allFriendData = new ArrayList<>();

    /**
     * Empty text restores the full list, or refetches if none was loaded; other text keeps rows
     * whose nickname contains it, case-sensitive, e.g. "an" matches "Dan" but not "Andy".
     */
    public void searchData(String remark) {
        if (StringUtil.isEmpty(remark)) {
            if (allFriendData != null && allFriendData.size() > 0) {
                datalist = allFriendData;
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            } else {
                getFriendList();
            }
        } else {
            List<HistoryBean> list = new ArrayList<>();
            if (allFriendData != null && allFriendData.size() > 0) {
                for (HistoryBean bean : allFriendData) {
                    if (bean.getNickName().contains(remark)) {
                        list.add(bean);
                    }
                }
            }
            datalist = list;
            mCommonAdapter.setData(datalist);
            mCommonAdapter.notifyDataSetChanged();
        }
    }

    private void getFriendList() {
        // Without a signed-in user nothing is requested and the list stays as it is.
        if (userInfo == null) return;
        UserRequest.getFriendList(context, "" + userInfo.getUserid(), null, new BaseObserver<FriendBean>(context, false) {
            @Override
            public void onSuccess(FriendBean data) {
                // Clears the current datalist in place, then refills it with one HistoryBean per
                // returned row.
                datalist.clear();
                if (null != data && null != data.getRows() && data.getRows().size() > 0) {
                    List<FriendBean.DataBean> list = data.getRows();
                    for (FriendBean.DataBean dataBean : list) {
                        HistoryBean bean = new HistoryBean();
                        bean.setUserid("" + dataBean.getUserId());
                        bean.setHeaderImg(dataBean.getHeadImg());
                        bean.setNickName(dataBean.getUserNickName());
                        datalist.add(bean);
                    }
                }
                // From here on allFriendData and datalist share one list, which later searches
                // filter from.
                allFriendData = datalist;

                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Only a toast is shown; the rows already displayed stay unchanged.
                ToastUtils.showBottomToast(errorMsg);
            }
        });
    }
}
