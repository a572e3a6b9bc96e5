/*
 * Lists membership levels fetched once from the server and lets the user mark one, which is
 * returned inside a list. It reuses the circle chooser's layout, with refresh and load-more turned
 * off. The starting mark comes from the "mMemberList" intent extra: after the fetch, the row whose
 * level id matches an entry there becomes curPosition. Confirming returns a list of zero or one
 * level under "data" with "position" 3.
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
import com.miberio.online.beans.MemberListBean;
import com.miberio.online.databinding.ActivityMain2Choose2Binding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Main2Choose3Activity extends BaseActivity {
    ActivityMain2Choose2Binding mBinding;
    List<MemberListBean.MembershipLevelsBean> datalist = new ArrayList<>();
    List<MemberListBean.MembershipLevelsBean> mMemberList;
    CommonAdapter mCommonAdapter;
    /**
     * Row shown as checked, or -1 for none. Unlike the circle chooser, tapping the checked row
     * again keeps it selected.
     */
    int curPosition = -1;

    @Override
    protected View getView() {
        mBinding = ActivityMain2Choose2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }


    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("选择会员");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("确定");
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mCommonAdapter = new CommonAdapter<MemberListBean.MembershipLevelsBean>(context, R.layout.item_main2_choose2, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView view = (TextView) holder.getView(R.id.name);
                ImageView selectImage = (ImageView) holder.getView(R.id.img);
                view.setText(datalist.get(position).getLevelName());
                // The check mark follows the row index, so it is right only while curPosition
                // refers to the current datalist.
                if (curPosition == position) {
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
        mMemberList = (List<MemberListBean.MembershipLevelsBean>) getIntent().getSerializableExtra("mMemberList");
    }

    @Override
    protected void initData() {
        getMemberList();
    }

    @Override
    protected void initListerner() {
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                curPosition = position;
                mCommonAdapter.notifyDataSetChanged();
            }
        });
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MemberListBean.MembershipLevelsBean> list = new ArrayList<>();
                // Nothing selected yet: return an empty list
                if (curPosition >= 0 && curPosition < datalist.size()) {
                    list.add(datalist.get(curPosition));
                }
                Intent intent = getIntent();
                intent.putExtra("position", 3);
                // The cast holds because list is an ArrayList. The caller identifies this chooser
                // by position 3.
                intent.putExtra("data", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getMemberList() {
        UserRequest.getMemberList(context, new BaseObserver<MemberListBean>(context, true) {
            @Override
            public void onSuccess(MemberListBean data) {
                // The server rows replace datalist outright. If rows is null, the adapter is not
                // updated.
                datalist = data.getRows();
                if (datalist != null) {
                    // Every row is compared with every entry passed in, and with several matches
                    // the highest matching row index ends up in curPosition. Example: matches at
                    // rows 1 and 4 leave curPosition at 4.
                    for (int i = 0; i < datalist.size(); i++) {
                        for (MemberListBean.MembershipLevelsBean mMembershipLevelsBean : mMemberList) {
                            if (datalist.get(i).getMembershipLevelId() == mMembershipLevelsBean.getMembershipLevelId()) {
                                curPosition = i;
                            }
                        }
                    }
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the list stays empty and only the error text is shown.
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

}
