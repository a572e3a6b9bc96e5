/*
 * Lets the user appeal a trading order with up to 140 characters of text, shown with a live
 * counter, plus images picked in a three-column grid. Tapping add in the adapter checks the
 * storage-read permission, then opens the Matisse picker. Each picked file is uploaded, and the
 * returned file URL is appended to mImagePath, the list shared with the adapter. On submit the
 * text and the URL list go into a TradingUpBean, which is sent through UserRequest.tradingAppeal,
 * and the screen closes on success.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.R;
import com.miberio.online.adapter.ImageChooseThreeAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.body.TradingUpBean;
import com.miberio.online.databinding.ActivityMain2OrderAppealBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//申诉
public class Main2OrderAppealActivity extends BaseActivity {

    ActivityMain2OrderAppealBinding mBinding;
    /**
     * Request code passed to Matisse.forResult; onActivityResult matches it to recognise the
     * picker's result.
     */
    private static final int IMAGE = 1;
    ImageChooseThreeAdapter mThreeImageChooseAdapter;
    /**
     * Holds uploaded file URLs, not local paths; the same list instance is given to the adapter,
     * so changes show after notifyDataSetChanged.
     */
    List<String> mImagePath = new ArrayList<>();
    /**
     * Order id read from the intent extra "id"; it is 0 when the extra is absent.
     */
    long id;

    @Override
    protected View getView() {
        mBinding = ActivityMain2OrderAppealBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        id = getIntent().getLongExtra("id", 0);

        mBinding.baseTitle.tvActionBar.setText("订单申诉");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        GridLayoutManager manager = new GridLayoutManager(Main2OrderAppealActivity.this, 3);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter is built here because initListerner attaches its add and delete callbacks to
        // it, so initView must run before initListerner.
        mThreeImageChooseAdapter = new ImageChooseThreeAdapter(Main2OrderAppealActivity.this, mImagePath);
        mBinding.recyclerView.setAdapter(mThreeImageChooseAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        //内容输入监听
        mBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the 140 limit, e.g. 25 characters
                // gives "25/140"; the submit handler enforces the same limit.
                String s1 = s.toString();
                if (StringUtil.isEmpty(s1)) {
                    mBinding.num.setText("0/140");
                } else {
                    mBinding.num.setText(s1.length() + "/140");
                }

            }
        });
        //添加图片监听
        mThreeImageChooseAdapter.setOnAddListener(new ImageChooseThreeAdapter.OnAddListener() {

            @Override
            public void setAddListener(int size) {
                // size comes from the adapter and becomes Matisse's maxSelectable count.
                selectImageBefore(size);
            }

            @Override
            public void setDeleteListener(int position) {
                // position indexes mImagePath directly, so the grid order must match the list
                // order.
                mImagePath.remove(position);
                mThreeImageChooseAdapter.notifyDataSetChanged(mImagePath);
            }
        });

        //提交监听
        mBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mBinding.content.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToastUtils.showMidToast("请输入申诉内容");
                    return;
                }

                // Guards against over-long text even though the counter only displays the length.
                if (content.length() > 140) {
                    ToastUtils.showMidToast("上限140字！");
                    return;
                }

                TradingUpBean tradingUpBean = new TradingUpBean();
                tradingUpBean.setRemark(content);
                tradingUpBean.setTradingId(id);
                // Every appeal is sent with the fixed status "4".
                tradingUpBean.setStatus("4");
                // Arrays.toString joins the URLs into one string, e.g. URLs a and b become "[a,
                // b]", and an empty list becomes "[]".
                tradingUpBean.setUrls(Arrays.toString(mImagePath.toArray()));

                Log.d("ds","上传申诉内容："+tradingUpBean.toString());
                tradingAppeal(tradingUpBean);
            }
        });

    }

    //添加图片之前，判断权限
    private void selectImageBefore(final int size) {
        // If read access is already granted the picker opens at once; otherwise
        // PermissionDialogUtil shows the explanation dialog, and the picker opens only from its
        // granted callback.
        if (XXPermissions.hasPermission(context, Permission.READ_EXTERNAL_STORAGE)) {
            selectImage(size);
        } else {
            PermissionDialogUtil permissionUtil = new PermissionDialogUtil();
            permissionUtil.showPermissionDialog(mActivity, Permission.READ_EXTERNAL_STORAGE, new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            selectImage(size);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.showBottomToast("没有权限无法读取相册");
                        }
                    }
                    , "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    public void selectImage(int size) {
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())//图片，视屏，还是音频，这里是图片
                .countable(true)//是否在照片信息栏显示照片数量
                .maxSelectable(size)//最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)//预览照片缩放比，这里是0.85倍
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(IMAGE);//请求码，在onActivityResult获取返回照片
    }

    //选择图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or a cancelled pick, are ignored apart from the super
        // call.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() >= 1) {
                for (int i = 0; i < mSelected.size(); i++) {
                    // Each upload runs asynchronously; URLs are added in each upload's onSuccess,
                    // which redraws the grid itself.
                    uploadFile(mSelected.get(i));
                }
                mThreeImageChooseAdapter.notifyDataSetChanged(mImagePath);
            }
        }

    }

    //上传图片
    private void uploadFile(String imagePath) {
        UserRequest.uploadFile(context, imagePath, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean uploadBean) {
                // Stores the server's file URL rather than the local path; these URLs are what the
                // appeal sends.
                mImagePath.add(uploadBean.getFileUrl());
                mThreeImageChooseAdapter.notifyDataSetChanged(mImagePath);
            }

            @Override
            public void onFailure(Throwable throwable, String e) {
                // A failed upload only shows a message and leaves mImagePath unchanged.
                ToastUtils.showMidToast("图片数据上传异常");
            }
        });
    }


    //订单申诉
    private void tradingAppeal(TradingUpBean tradingUpBean) {
        UserRequest.tradingAppeal(context, tradingUpBean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showMidToast("申诉成功！");
                // Closing happens only on success; on failure the screen stays so the user can
                // submit again.
                finish();
            }

            @Override
            public void onFailure(Throwable throwable, String e) {
                ToastUtils.showMidToast("操作异常：" + e);
            }
        });
    }


}
