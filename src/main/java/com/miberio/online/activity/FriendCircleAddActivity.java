/*
 * Lets the user compose a post with text, uploaded images or one video, and an optional picked
 * location, then submits it. Every local file, whether passed in the launching intent or picked
 * through Matisse, is uploaded first. Only the server URL returned by the upload is kept in
 * mImagePath. That list backs the three-column image grid adapter, the full-screen ImageWatcher
 * and the publish request. When the first and only stored URL contains "mp4", the grid is swapped
 * for a video preview card. The location comes back through activityResultLauncher and is sent
 * along with the comma-joined URLs.
 */
package com.miberio.online.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.R;
import com.miberio.online.adapter.ImageChooseNineAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.databinding.ActivityFriendCircleAddBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.retrofit.BaseObserverMsg;
import com.miberio.online.utils.GlideSimpleTarget;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.Utils;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FriendCircleAddActivity extends BaseActivity implements View.OnClickListener, ImageWatcher.Loader {

    private static final String TAG = "FriendCircleAddActivity";

    ActivityFriendCircleAddBinding mBinding;//绑定器
    ImageChooseNineAdapter mNineImageAdapter;
    /**
     * Request code for the Matisse picker; onActivityResult handles only results that carry this
     * code.
     */
    private static final int IMAGE = 1;
    int type = 0;
    /**
     * Holds server URLs returned by uploads, never local paths; the grid, viewer, video card and
     * publish request all read this list.
     */
    List<String> mImagePath = new ArrayList<>();//图片路径

    /**
     * These stay empty until a location is picked; if none is picked, the publish request sends
     * empty strings for them.
     */
    String lon = "";
    String lat = "";
    String address = "";
    String num = "";

    @Override
    protected View getView() {
        mBinding = ActivityFriendCircleAddBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {

        mBinding.llActionBar.tvActionBar.setText("发布");

        mBinding.llActionBar.ivActionRight.setVisibility(View.GONE);
        mBinding.llActionBar.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.llActionBar.tvActionBarRightText.setText("发表");

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mBinding.recyclerView.setLayoutManager(manager);

        // The adapter is built over mImagePath, which starts empty; later refreshes pass the
        // updated list back to it.
        mNineImageAdapter = new ImageChooseNineAdapter(this, mImagePath);
        mBinding.recyclerView.setAdapter(mNineImageAdapter);

        // Starts in grid mode; uploadFile switches to the video card only when the single stored
        // URL is a video.
        mBinding.video.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);

        // Files handed over by the launching screen are uploaded at once, so the grid fills only
        // as each upload succeeds; a missing or empty extra skips this.
        List<String> paths = (List<String>) getIntent().getSerializableExtra("path");
        if(paths != null && paths.size() > 0){
            for(String path:paths){
                uploadFile(path);
            }
        }

        // Offsets the viewer by the status bar height, shows error_picture when a load fails, and
        // routes every image fetch through load below.
        mBinding.imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(context));
        mBinding.imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mBinding.imageWatcher.setLoader(this);

    }

    @Override
    public boolean onKeyBackClick() {
        // While the full-screen viewer is open, Back closes it and returns true, so the activity
        // stays open.
        if (mBinding.imageWatcher.isShown()) {
            mBinding.imageWatcher.handleBackPressed();
            return true;
        }
        return super.onKeyBackClick();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        /*
         * 选择图片回调接口
         */
        mNineImageAdapter.setOnAddListener(new ImageChooseNineAdapter.OnAddListener() {
            @Override
            public void setAddListener(int max) {
                // max is passed on to the picker as its selection limit; the storage permission is
                // checked first.
                selectImageBefore(max);
            }

            @Override
            public void setDeleteListener(int postion) {
                // Removes by index, not by value, so duplicate URLs are dropped one at a time.
                mImagePath.remove(postion);
                mNineImageAdapter.notifyDataSetChanged(mImagePath);
            }

            @Override
            public void setOnClickListener(int position) {
                // Opens the viewer at the tapped index over all stored URLs converted to Uris.
                mBinding.imageWatcher.show(getImageUriList(), position);
            }
        });

        mBinding.llActionBar.tvActionBarRightText.setOnClickListener(this);
        mBinding.delete.setOnClickListener(this);
        mBinding.map.setOnClickListener(this);
        mBinding.video.setOnClickListener(this);
    }

    /**
     * Converts each stored URL to a Uri in the same order, so adapter positions line up; returns
     * an empty list when nothing is stored.
     */
    public List<Uri> getImageUriList() {
        List<Uri> list = new ArrayList<Uri>();
        if (mImagePath != null && mImagePath.size() > 0) {
            for (String path : mImagePath) {
                list.add(Uri.parse(path));
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // The card is shown only when the single stored entry is a video, so removing index 0
        // empties the list and the screen returns to the grid.
        if (view.equals(mBinding.delete)) {
            mImagePath.remove(0);
            mBinding.videoImg.setImageDrawable(null);
            mBinding.video.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else if (view.equals(mBinding.video)) {
            Intent intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("url", mImagePath.get(0));
            startActivity(intent);
        } else if(view.equals(mBinding.llActionBar.tvActionBarRightText)){
            addFriendCircle();
        }else if(view.equals(mBinding.map)){
            Intent intent = new Intent(context, MapGetPosActivity.class);
            // The picked location returns through activityResultLauncher rather than
            // onActivityResult.
            activityResultLauncher.launch(intent);
        }
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        String imgUrl = "";
        // Absolute http or https Uris load as they are; others are prefixed, so "a/b.jpg" becomes
        // Constants.baseImgUrl + "a/b.jpg".
        if (uri.toString().startsWith("http")) {
            imgUrl = uri.toString();
        } else {
            imgUrl = Constants.baseImgUrl + uri.toString();
        }
        // Decoded as a bitmap and handed to the viewer's callback through GlideSimpleTarget.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new GlideSimpleTarget(lc));
    }

    /**
     * 添加发布
     */
    private void addFriendCircle() {
        String content = mBinding.content.getText().toString();

        String filename = "";
        // Joins the URLs with commas and no trailing separator: ["u1","u2","u3"] gives "u1,u2,u3".
        if (mImagePath != null && mImagePath.size() > 0) {
            for (String path : mImagePath) {
                if (StringUtil.isEmpty(filename)) {
                    filename += path;
                } else {
                    filename += "," + path;
                }
            }
        } else {
            // Text is required only when nothing is attached; attachments alone may be posted with
            // empty content.
            if (StringUtil.isEmpty(content)) {
                ToastUtils.showMidToast("发布内容不能为空");
                return;
            }
        }

        // The user id is sent as a string, and the screen closes only on success; on failure the
        // draft stays so the user can retry.
        UserRequest.addFriendCircle(context, userInfo.getUserid() + "", content, address, lat, lon,num, filename, new BaseObserverMsg<String>(context, true) {
            @Override
            public void onSuccessMsg(String data, String msg) {
                ToastUtils.showMidToast("发布成功");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });

    }

    /**
     * 选择后，判断权限
     */
    private void selectImageBefore(int max) {
        // Opens the picker directly when read access is granted; otherwise it shows an explaining
        // dialog and opens the picker only after the grant.
        if (XXPermissions.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectImage(max);
        } else {
            PermissionDialogUtil dialogUtil = new PermissionDialogUtil();
            dialogUtil.showPermissionDialog(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    selectImage(max);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法读取相册");
                }
            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    public void selectImage(int max) {
        Set<MimeType> selectType;
        MimeType.ofAll();
        // Only a limit of exactly 9 offers all media types, videos included; any other max, e.g.
        // 6, restricts the picker to images.
        if (max == 9) {
            selectType = MimeType.ofAll();
        } else {
            selectType = MimeType.ofImage();
        }

        // Results come back to onActivityResult under request code IMAGE, not through the
        // launcher.
        Matisse.from(mActivity)
                .choose(selectType)
                .countable(true)
                .maxSelectable(max)//最大选择数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(IMAGE);

    }

    /**
     * Registered in a field initializer so it exists before the activity starts, which AndroidX
     * requires of registerForActivityResult.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // Only a result with no "where" extra (default -1) is taken as a location; any
                    // other value is ignored.
                    int formWhere = result.getData().getIntExtra("where", -1);
                    if (formWhere == -1) {
                        lon = result.getData().getStringExtra("lon");
                        lat = result.getData().getStringExtra("lat");
                        address = result.getData().getStringExtra("name");
                        num = result.getData().getStringExtra("num");
                        mBinding.mapAddress.setText(address);
                    }
                }
            });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked file is uploaded on its own, and the list grows by one URL per successful
        // upload.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() >= 1) {
                for (int i = 0; i < paths.size(); i++) {
                    uploadFile(paths.get(i));
                }
            }
        }
    }

    private void uploadFile(String path) {
        Log.d(TAG, "上传路径：" + path);
        // A failure only shows a toast and adds nothing, so the list and the layout stay as they
        // were.
        UserRequest.uploadFile(context, path, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean data) {
                Log.d(TAG, "上传路径1：" + data);
                // URLs are appended in the order their uploads succeed.
                mImagePath.add(data.getFileUrl());
                //只有一个文件时，判断是否为视频
                if (mImagePath.size() == 1) {
                    String url = mImagePath.get(0);
                    if (!StringUtil.isEmpty(url) && url.contains("mp4")) {
                        mBinding.recyclerView.setVisibility(View.GONE);
                        mBinding.video.setVisibility(View.VISIBLE);
                        mBinding.videoImg.setImageResource(R.drawable.online_vidow_default_h);

                        // The preview image URL is the file URL with this suffix appended; it is
                        // prefixed with Constants.baseImgUrl when it does not start with http.
                        String imgUrl = data.getFileUrl() + "&vframe/jpg/offset/1";
                        if (!imgUrl.startsWith("http")) {
                            imgUrl = Constants.baseImgUrl + imgUrl;
                        }
                        GlideUtils.loadImgNoCrop(context, imgUrl, mBinding.videoImg, R.drawable.online_vidow_default_h, 20);
                    } else {
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                        mBinding.video.setVisibility(View.GONE);
                    }
                } else {
                    // Two or more entries always show the grid.
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.video.setVisibility(View.GONE);
                }
                // Refreshes the adapter on every success, including when the video card is shown,
                // so it always holds the current list.
                mNineImageAdapter.notifyDataSetChanged(mImagePath);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("图片数据上传异常:" + errorMsg);
            }
        });
    }

}
