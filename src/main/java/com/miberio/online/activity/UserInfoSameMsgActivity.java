/*
 * Shows one list of names, either shared group chats or shared circles, passed in by the caller.
 * The "position" extra picks the mode. The matching list extra is flattened into datalist before
 * the adapter is built. Each row reads the mode again to decide whether to show the avatar.
 * Pull-to-refresh and load-more are turned off, and the list is not changed after it is built.
 */
package com.miberio.online.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.SocialBean;
import com.miberio.online.databinding.ActivityUserInfoSameMsgBinding;

import java.util.ArrayList;
import java.util.List;

public class UserInfoSameMsgActivity extends BaseActivity {

    ActivityUserInfoSameMsgBinding mBinding;

    /**
     * 1：共同群聊
     * 2：共同圈子
     */
    int type;

    /**
     * Holds only names, in the order received, and is filled once in initView.
     */
    List<String> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoSameMsgBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 1. Any value other than 1 is treated as circles.
        type = getIntent().getIntExtra("position", 1);
        //共同群聊
        if (type == 1) {
            // Unchecked cast: the extra must hold a list of GroupBean. A missing extra leaves
            // datalist empty.
            List<SocialBean.GroupBean> groupInfos = (List<SocialBean.GroupBean>) getIntent().getSerializableExtra("groupInfos");
            if (groupInfos != null) {
                for (SocialBean.GroupBean item : groupInfos) {
                    datalist.add(item.getGroupName());
                }
            }
            mBinding.baseTitle.tvActionBar.setText("共同群聊");
            //共同圈子
        } else {
            mBinding.baseTitle.tvActionBar.setText("共同圈子");
            // Same as the group branch, but reads circle names from the "circles" extra.
            List<SocialBean.CirclesBean> circles = (List<SocialBean.CirclesBean>) getIntent().getSerializableExtra("circles");
            if (circles != null) {
                for (SocialBean.CirclesBean item : circles) {
                    datalist.add(item.getCircleName());
                }
            }
        }

        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);

        // Built after datalist is filled, so the first layout already has every row.
        mCommonAdapter = new CommonAdapter<String>(context, R.layout.item_user_info_same_msg, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // The avatar view is shown only for group rows; circle rows hide it and show the
                // name alone.
                ImageView header = (ImageView) holder.getView(R.id.header);
                TextView name = (TextView) holder.getView(R.id.name);
                //共同群聊
                if (type == 1) {
                    header.setVisibility(View.VISIBLE);
                    //共同圈子
                } else {
                    header.setVisibility(View.GONE);
                }
                // Reads datalist directly by position, so the adapter and this list must stay the
                // same size.
                name.setText(datalist.get(position));
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }
}
