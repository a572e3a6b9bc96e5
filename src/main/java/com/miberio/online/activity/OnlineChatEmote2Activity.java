/*
 * Shows the user's saved emote images in a five-column grid that pages through the server 100 rows
 * at a time. Index 0 of datalist is a null placeholder drawn as an "add" cell, and real rows start
 * at index 1. Tapping that cell checks storage permission, opens Matisse for one image, uploads
 * it, registers the returned URL as an emote, and then reloads page 1. The title's right-hand text
 * toggles the isCheck organize mode, which shows selection marks and a delete button. Delete sends
 * the checked ids as a comma-joined string and reloads page 1 when it succeeds.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberio.myrecyclerview.adapter.CommonAdapter;
import com.miberio.myrecyclerview.anims.animators.SlideInDownAnimator;
import com.miberio.myrecyclerview.holder.BaseViewHolder;
import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.Emote2Bean;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.body.ExpressionPackageBean;
import com.miberio.online.databinding.ActivityOnlineChatEmote2Binding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class OnlineChatEmote2Activity extends BaseActivity {
    ActivityOnlineChatEmote2Binding mBinding;
    /**
     * Holds the null "add" placeholder at index 0 plus the loaded rows, so every loop over real
     * emotes starts at index 1 and every refresh must re-insert the placeholder after clearing.
     */
    List<Emote2Bean.RowsBean> datalist = new ArrayList<>();
    CommonAdapter mCommonAdapter;

    @Override
    protected View getView() {
        // mBinding is assigned only here, and every other method reads it.
        mBinding = ActivityOnlineChatEmote2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("收藏标签");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("整理");
        mBinding.baseTitle.tvActionBarRightText.setTextColor(Color.parseColor("#00D9C9"));
        mBinding.baseTitle.tvActionBarRightText.setBackground(null);

        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        // The first grid cell is the "add" button and has no bean behind it
        datalist.add(0, null);
        mCommonAdapter = new CommonAdapter<Emote2Bean.RowsBean>(context, R.layout.item_online_chat_emote2, datalist) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.emote2_img);
                ImageView select = (ImageView) holder.getView(R.id.select);
                // At position 0 this is null; the branches below never dereference it for that
                // position.
                Emote2Bean.RowsBean rowsBean = (Emote2Bean.RowsBean) datalist.get(position);
                if (position == 0) {
                    select.setVisibility(View.GONE);
                } else {
                    Log.d("dsa", "dsad: " + isCheck);
                    // Marks appear only in organize mode, but their checked or unchecked image is
                    // set from each row's own flag either way.
                    if (isCheck) {
                        select.setVisibility(View.VISIBLE);
                    } else {
                        select.setVisibility(View.GONE);
                    }
                    if (rowsBean.isCheck()) {
                        select.setImageResource(R.drawable.all_select_true);
                    } else {
                        select.setImageResource(R.drawable.all_select_false);
                    }
                }
                if (position == 0) {
                    imageView.setImageResource(R.drawable.all_image_add1);
                } else {
                    String url = rowsBean.getUrl();
                    if (StringUtil.isEmpty(url)) {
                        imageView.setImageResource(R.drawable.all_img_error);
                    } else {
                        // Absolute URLs are loaded as given; anything else is treated as relative
                        // and prefixed, so "a/b.png" becomes Constants.baseImgUrl + "a/b.png". A
                        // failed load or an empty URL shows all_img_error, and corners are rounded
                        // with radius 10.
                        if (url.startsWith("http")) {
                            GlideUtils.loadRadiusImg(mContext, url, imageView, R.drawable.all_img_error, 10);
                        } else {
                            GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + url, imageView, R.drawable.all_img_error, 10);
                        }
                    }
                }
            }
        };
        mBinding.recyclerView.setItemAnimator(new SlideInDownAnimator());

        // Five columns place the add cell at the top-left of the grid.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mBinding.recyclerView.setAdapter(mCommonAdapter);
        mBinding.recyclerView.setClickable(false);
    }

    @Override
    protected void initData() {
        // The first load is a refresh, which clears datalist and re-adds the placeholder before
        // adding rows.
        mPageNum = 1;
        getEmoteList(true);
    }

    @Override
    protected void initListerner() {
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request. If the request fails, onFailure
                // steps it back for non-refresh loads, so the next pull asks for the same page
                // again.
                mPageNum++;
                getEmoteList(false);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and replaces the list on success.
                mPageNum = 1;
                getEmoteList(true);
            }
        });

        mCommonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int p) {
                // Position 0 is always the add cell, because the placeholder is re-inserted on
                // every refresh.
                if (p == 0) {
                    selectImageBefore();
                } else {
                    // Outside organize mode, taps on emotes do nothing. Inside it, each tap flips
                    // that row's check flag and redraws the grid.
                    if (isCheck) {
                        Emote2Bean.RowsBean rowsBean = datalist.get(p);
                        rowsBean.setCheck(!rowsBean.isCheck());
                        datalist.set(p, rowsBean);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering organize mode clears every row's flag from index 1 on, so no earlier
                // selection carries over. Leaving it keeps the flags and only hides the marks and
                // the delete button.
                if (!isCheck) {
                    mBinding.baseTitle.tvActionBarRightText.setText("完成");
                    mBinding.delete.setVisibility(View.VISIBLE);
                    isCheck = true;
                    for (int a = 1; a < datalist.size(); a++) {
                        Emote2Bean.RowsBean rowsBean = datalist.get(a);
                        rowsBean.setCheck(false);
                        datalist.set(a, rowsBean);
                    }
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    mBinding.baseTitle.tvActionBarRightText.setText("整理");
                    mBinding.delete.setVisibility(View.GONE);
                    isCheck = false;
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });

        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteEmote();
            }
        });
    }

    /**
     * Organize-mode flag read by the item renderer, the item click handler and the title toggle.
     * It starts false, so marks stay hidden until the user taps the title's right-hand text.
     */
    boolean isCheck = false;

    private void deleteEmote() {
        BaseTipDialog baseTipDialog = new BaseTipDialog(context);
        baseTipDialog.showDialog1("确认删除所选择表情?", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog.hideDialog();
            }

            @Override
            public void confirm() {
                // Checked ids are joined in list order with commas; for example, checked rows with
                // ids 3 and 7 give "3,7". The empty check makes sure the first id gets no leading
                // comma.
                String ids = "";
                for (int a = 1; a < datalist.size(); a++) {
                    Emote2Bean.RowsBean rowsBean = datalist.get(a);
                    if (rowsBean.isCheck()) {
                        if (StringUtil.isEmpty(ids)) {
                            ids += rowsBean.getId();
                        } else {
                            ids += ("," + rowsBean.getId());
                        }
                    }
                }
                // The dialog is hidden only on success, after which page 1 is reloaded to drop the
                // removed rows. On failure a toast shows the error and the dialog stays open.
                UserRequest.deleteEmote(context, ids, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String s) {
                        baseTipDialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        mPageNum = 1;
                        getEmoteList(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });

    }

    private void selectImageBefore() {
        // With storage permission already held, the picker opens at once. Otherwise a rationale
        // dialog asks first, and a denial ends with a toast and no picker.
        if (XXPermissions.hasPermission(context, Permission.READ_EXTERNAL_STORAGE)) {
            selectImage();
        } else {
            PermissionDialogUtil permission = new PermissionDialogUtil();
            permission.showPermissionDialog(mActivity, Arrays.asList(Permission.READ_EXTERNAL_STORAGE), new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    selectImage();
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法读取相册");
                }
            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");

        }
    }

    /**
     * Maximum number of images the picker lets the user select; onActivityResult uses only the
     * first path anyway.
     */
    private static final int IMAGE = 1;

    public void selectImage() {
        Set<MimeType> mimeTypes = MimeType.ofImage();
        // Opens the image-only picker with preview disabled. The result arrives in
        // onActivityResult under request code 1.
        Matisse.from(mActivity)
                .choose(mimeTypes)
                .countable(true)
                .maxSelectable(IMAGE)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the picker's code, is handled; cancelling
        // the picker leads to nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            // An empty or null path list is ignored, so no upload starts.
            if (images != null && images.size() >= 1) {
                uploadFile(images.get(0));
            }
        }
    }

    private void uploadFile(String filePath) {
        // The upload runs first, and its returned file URL becomes the url of a new
        // ExpressionPackageBean. addEmote is called only after the upload succeeds, so a failed
        // upload adds nothing.
        UserRequest.uploadFile(context, filePath, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                ExpressionPackageBean expressionPackageBean = new ExpressionPackageBean();
                expressionPackageBean.setUrl(uploadBean.getFileUrl());
                addEmote(expressionPackageBean);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("图片数据上传异常");
            }
        });

    }

    private void addEmote(ExpressionPackageBean expressionPackageBean) {
        // On success, page 1 is reloaded as a refresh, so the new emote appears in the rebuilt
        // list.
        UserRequest.addEmote(context, expressionPackageBean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showMidToast("添加成功");
                mPageNum = 1;
                getEmoteList(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    private void getEmoteList(boolean isRefresh) {
        // Requests page mPageNum with a page size of 100. isRefresh decides whether the rows
        // replace the list or are appended to it.
        UserRequest.getEmoteList(context, mPageNum, 100, new BaseObserver<Emote2Bean>(context, true) {
            @Override
            public void onSuccess(Emote2Bean emoteBean) {
                // Both finish calls run whichever gesture started the request, so neither the
                // refresh spinner nor the load-more spinner is left running.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // For a non-empty page, a refresh rebuilds the list with the placeholder first,
                // and a load-more appends after the existing rows. For example, a refresh
                // returning 3 rows leaves datalist with 4 entries.
                if (emoteBean != null && emoteBean.getRows() != null && emoteBean.getRows().size() > 0) {
                    if (isRefresh) {
                        datalist.clear();
                        datalist.add(0, null);
                    }
                    datalist.addAll(emoteBean.getRows());
                    mCommonAdapter.setData(datalist);
                    mCommonAdapter.notifyDataSetChanged();
                } else {
                    // An empty result on refresh leaves only the add cell. On load-more the list
                    // is left unchanged.
                    if (isRefresh) {
                        datalist.clear();
                        datalist.add(0, null);
                        mCommonAdapter.setData(datalist);
                        mCommonAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A failed refresh leaves mPageNum at 1, and a failed load-more undoes the
                // increment made in onLoadMore.
                if (!isRefresh) {
                    mPageNum--;
                }
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }
}
