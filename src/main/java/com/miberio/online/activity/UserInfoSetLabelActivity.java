/*
 * Lets the user pick which of their own tags apply to one friend and saves that choice in a single
 * batch request. The friend id and any already bound tags arrive in the launching Intent. Each
 * load of the user's tag list is drawn as pill-shaped chips in a flex layout, and the passed-in
 * tags are marked checked by matching ids. Tapping a chip flips its check flag. The title-bar
 * confirm sends every checked id, then returns the checked names as a comma-joined string. The add
 * button creates a new tag, then reloads the list.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UserTagListBean;
import com.miberio.online.beans.body.BatchesBindingTagBean;
import com.miberio.online.beans.body.UserTagBean;
import com.miberio.online.databinding.ActivityUserInfoSetLabelBinding;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:设置标签
 */
public class UserInfoSetLabelActivity extends BaseActivity {
    ActivityUserInfoSetLabelBinding mBinding;
    CommonAdapter mCommonAdapter;
    /**
     * Backing list for the adapter. It is swapped for a new list on each refresh, which is why the
     * adapter is given it again after every load.
     */
    List<UserTagListBean.RowsBean> datalist = new ArrayList<>();
    //传进来的选中的数据
    private List<UserTagListBean.RowsBean> tag = new ArrayList<>();
    /**
     * Must hold a decimal number, because batchesBindingTag parses it with Long.parseLong.
     */
    String friendId;

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoSetLabelBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("设置标签");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("确定");
        friendId = getIntent().getStringExtra("friendId");
        // May be null when the caller sends no "tag" extra; the marking step in userTagList checks
        // for null before using it.
        tag = (List<UserTagListBean.RowsBean>) getIntent().getSerializableExtra("tag");
        mCommonAdapter = new CommonAdapter<UserTagListBean.RowsBean>(context, R.layout.item_user_info_set_label, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView tv = (TextView) holder.getView(R.id.label);
                // Reads the field rather than a captured list, so it sees whatever list the latest
                // refresh assigned.
                UserTagListBean.RowsBean rowsBean = datalist.get(position);
                tv.setText(rowsBean.getTagName());
                if (rowsBean.isCheck()) {
                    tv.setBackgroundResource(R.drawable.bg_00d9c9_radius20);
                    tv.setTextColor(Color.parseColor("#00D9C9"));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_666666_radius20);
                    tv.setTextColor(Color.parseColor("#000000"));
                }
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());
        mBinding.recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initData() {
        // Asks for page mPageNum with up to 200 rows, so a single page normally covers all of the
        // user's tags.
        userTagList(true);
    }

    @Override
    protected void initListerner() {
        mBinding.addLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userTag();
            }
        });
        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UserTagListBean.RowsBean rowsBean = datalist.get(position);
                // Rows are toggled in place, and that flag is what both drawing and
                // batchesBindingTag read; the whole list is redrawn, not just this item.
                rowsBean.setCheck(!rowsBean.isCheck());
                datalist.set(position,rowsBean);
                mCommonAdapter.notifyDataSetChanged();
            }
        });
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batchesBindingTag();
            }
        });
    }

    /**
     * 批量绑定标签
     */
    private void batchesBindingTag() {
        BatchesBindingTagBean batchesBindingTagBean = new BatchesBindingTagBean();
        // the labels are set on the friend whose page this is
        batchesBindingTagBean.setUserId(Long.parseLong(friendId));
        List<UserTagListBean.RowsBean> idList = new ArrayList<>();
        // Keeps only the rows the user has checked, in list order.
        for (UserTagListBean.RowsBean data : datalist) {
            if(data.isCheck()){
                idList.add(data);
            }
        }
        int[] roleIdArr = new int[idList.size()];
        StringBuilder names = new StringBuilder();
        // Builds ids and names in the same order; for checked tags "A" and "B" the names become
        // "A,B". With nothing checked, an empty id array and empty string are sent.
        for (int i = 0; i < idList.size(); i++) {
            roleIdArr[i] = idList.get(i).getId();
            names.append(i == 0 ? "" : ",").append(idList.get(i).getTagName());
        }
        batchesBindingTagBean.setIds(roleIdArr);
        UserRequest.batchesBindingTag(context, batchesBindingTagBean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showMidToast("操作成功");
                // Closes only on success, handing the chosen names back to the add-friend screen.
                // The note screen reloads its tags in onResume, so the new binding shows there.
                setResult(RESULT_OK, new Intent().putExtra("data", names.toString()));
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    /**
     * 新建标签
     */
    private void userTag() {
        BaseTipEdtDialog dialog = new BaseTipEdtDialog(context);
        dialog.showDialog("新建标签", "标签名称", new BaseTipEdtDialog.OnClickListener() {
            @Override
            public void confirm(String data) {
                // Blank names are rejected here, before any request is made; the dialog stays
                // open.
                if (StringUtil.isEmpty(data)) {
                    ToastUtils.showMidToast("标签名称不能为空");
                    return;
                }
                UserTagBean userTagBean = new UserTagBean();
                userTagBean.setName(data);
                UserRequest.addTag(context, userTagBean, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        dialog.hideDialog();
                        ToastUtils.showMidToast("添加成功");
                        // Resets to the first page so the refresh starts again from page one and
                        // picks up the new tag.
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
     * 获取用户标签列表
     */
    private void userTagList(boolean isRefresh) {
        UserRequest.userTagList(context, userInfo.getUserid(), mPageNum, 200, new BaseObserver<UserTagListBean>(context, true) {
            @Override
            public void onSuccess(UserTagListBean data) {
                if (data != null) {
                    if (isRefresh) {
                        // The server returns fresh row objects without check flags. The current
                        // checks are saved into tag first, so the user's unsaved choices survive
                        // the reload.
                        if (!datalist.isEmpty()) {
                            List<UserTagListBean.RowsBean> checked = new ArrayList<>();
                            for (UserTagListBean.RowsBean row : datalist) {
                                if (row.isCheck()) {
                                    checked.add(row);
                                }
                            }
                            tag = checked;
                        }
                        // Replaces the list rather than clearing it; the adapter only sees the new
                        // list through setData below.
                        datalist = data.getRows();
                    } else {
                        datalist.addAll(data.getRows());
                    }
                    //标记传进来的已选标签
                    if (tag != null && tag.size() > 0) {
                        // Nested id match, so the cost grows with rows times tags. It only ever
                        // sets checks and never clears one.
                        for (int i = 0; i < datalist.size(); i++) {
                            UserTagListBean.RowsBean rowsBean1 = datalist.get(i);
                            boolean isCheck = false;
                            for (UserTagListBean.RowsBean rowsBean2 : tag) {
                                if (rowsBean1.getId()==rowsBean2.getId()) {
                                    isCheck = true;
                                    break;
                                }
                            }
                            if (isCheck) {
                                rowsBean1.setCheck(true);
                                datalist.set(i,rowsBean1);
                            }
                        }
                    }
                } else {
                    // A null response on refresh empties the chips; on an append it leaves the
                    // list as it was.
                    if (isRefresh) {
                        datalist.clear();
                    }
                }
                mCommonAdapter.setData(datalist);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }
}
