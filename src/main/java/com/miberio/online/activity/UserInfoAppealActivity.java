/*
 * Lets the user file an appeal: pick a reason from a dialog, type up to 140 characters, attach
 * pictures, and submit it all as one request. Pictures go through a storage-permission check, then
 * the Matisse picker, and each picked file is then uploaded on its own. Only the URLs the server
 * returns are kept, in mImagePath. That list is shared with the three-column grid adapter, so
 * every add or delete is followed by handing the list back to the adapter to redraw. The submit
 * handler reads the text, the last chosen reason and the current URL list at the moment of the
 * tap.
 */
package com.miberio.online.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.R;
import com.miberio.online.adapter.ImageChooseThreeAdapter;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.body.ComplainBean;
import com.miberio.online.databinding.ActivityUserInfoAppealBinding;
import com.miberio.online.dialog.UserInfoAppealChooseDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserInfoAppealActivity extends BaseActivity {

    ActivityUserInfoAppealBinding mBinding;
    /**
     * Holds server URLs of uploaded pictures, not local paths. The same list instance is given to
     * the grid adapter, so any change here must be followed by a notify call.
     */
    List<String> mImagePath = new ArrayList<>();
    /**
     * Position of the reason picked in the dialog. It stays -1 until one is chosen and is sent as
     * it is, so submitting without a choice sends "-1".
     */
    int reasonId = -1;


    /**
     * Request code passed to the picker and matched in onActivityResult to recognise its result.
     */
    private static final int IMAGE = 1;
    ImageChooseThreeAdapter mThreeImageChooseAdapter;

    @Override
    protected View getView() {
        mBinding = ActivityUserInfoAppealBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("申诉");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);

        //申诉上传图片
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mThreeImageChooseAdapter = new ImageChooseThreeAdapter(this, mImagePath);
        mBinding.recyclerView.setAdapter(mThreeImageChooseAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mBinding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only updates the counter, showing the current length against 140; for example
                // "hello" gives "5/140". The limit itself is enforced on submit.
                String str = s.toString();
                if (StringUtil.isEmpty(str)) {
                    mBinding.num.setText("0/140");
                } else {
                    mBinding.num.setText(str.length() + "/140");
                }
            }
        });

        mThreeImageChooseAdapter.setOnAddListener(new ImageChooseThreeAdapter.OnAddListener() {
            @Override
            public void setAddListener(int size) {
                // Forwards the count the adapter supplies as the picker's selection limit.
                selectImageBefore(size);
            }

            @Override
            public void setDeleteListener(int position) {
                // Removes by index from the shared list, then re-binds so the grid matches it.
                mImagePath.remove(position);
                mThreeImageChooseAdapter.notifyDataSetChanged(mImagePath);
            }
        });

        mBinding.reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAppealReason();
            }
        });

        mBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mBinding.content.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToastUtils.showMidToast("请输入申诉内容");
                    return;
                }
                // Length is String.length(), counted in UTF-16 units, so 140 characters pass and
                // 141 are rejected.
                if (content.length() > 140) {
                    ToastUtils.showMidToast("上限140字！");
                    return;
                }

                ComplainBean complainBean = new ComplainBean();
                complainBean.setComplainType("" + reasonId);
                complainBean.setContent(content);
                // Joins the URLs in Arrays.toString form; for example two uploads give "[u1, u2]"
                // and none gives "[]".
                complainBean.setUrls(Arrays.toString(mImagePath.toArray()));

                complain(complainBean);
            }
        });

    }

    /**
     * 选择申诉原因
     */
    private void chooseAppealReason() {
        UserInfoAppealChooseDialog dialog = new UserInfoAppealChooseDialog(context);
        dialog.showDialog(new UserInfoAppealChooseDialog.OnClickListener() {
            @Override
            public void confirm(int position, String name) {
                // Closes the dialog first, then shows the chosen name and keeps its position for
                // the submit.
                dialog.hideDialog();
                mBinding.reasontv.setText(name);
                reasonId = position;

            }
        });
    }

    /**
     * 申诉中选择图片
     */
    private void selectImageBefore(int size) {
        // Opens the picker at once if reading storage is already granted. Otherwise it asks
        // through the explanatory dialog and opens the picker only from the granted callback.
        if (XXPermissions.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            // 已有读取存储权限
            selectImage(size);
        } else {
            PermissionDialogUtil util = new PermissionDialogUtil();

            String[] permissiones = new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE"};
            util.showPermissionDialog(mActivity, Arrays.asList(permissiones),
                    new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Opens the picker whenever this callback fires, whether or not isAll
                            // reports that every requested permission was granted.
                            selectImage(size);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.showBottomToast("没有权限无法读取相册");
                        }
                    }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");

        }
    }

    /**
     * 选择图片
     */
    public void selectImage(int size) {
        // Picks images only, up to size items, with numbered selection and no preview; the result
        // comes back to onActivityResult under IMAGE.
        Matisse.from(mActivity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(size)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this picker is handled. A cancel, or any other request
        // code, goes no further than the superclass call.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() >= 1) {

                // Each picked path starts its own upload, so several requests can be in flight at
                // once, and the list grows as each one succeeds.
                for (int i = 0; i < paths.size(); i++) {
                    //上传
                    uploadFile(paths.get(i));
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(String fileUrl) {
        UserRequest.uploadFile(context, fileUrl, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean data) {
                // Appends the returned server URL and redraws the grid. A failed upload adds
                // nothing and only shows a toast.
                mImagePath.add(data.getFileUrl());
                mThreeImageChooseAdapter.notifyDataSetChanged(mImagePath);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("图片数据上传异常");
            }
        });
    }

    /**
     * 申请投诉
     */
    private void complain(ComplainBean bean) {
        UserRequest.complain(context, bean, new BaseObserver<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                // Success only shows a toast; the screen stays open and the form keeps its
                // contents.
                ToastUtils.showMidToast("操作成功");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }


}
