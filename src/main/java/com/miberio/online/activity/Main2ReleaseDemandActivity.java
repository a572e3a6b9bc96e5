/*
 * Builds a form for publishing a demand: the user types content, attaches images or one video, and
 * picks cities, one circle and membership levels on three chooser screens before submitting.
 * Picked media go from the Matisse picker through onActivityResult to one upload per file, and
 * each server URL that comes back is appended to mImagePath. That list is shared by the nine-image
 * grid adapter, the full-size image viewer, the video preview and the submit step. Chooser results
 * return through activityResultLauncher and fill cityIds, mCircleBean and memberIds, which the
 * release button checks and packs into a RequirementBean for addRequirement.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.miberio.online.R;
import com.miberio.online.adapter.ImageChooseNineAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.bean.address.City;
import com.miberio.online.beans.MemberListBean;
import com.miberio.online.beans.MyCircleBean;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.body.RequirementBean;
import com.miberio.online.databinding.ActivityMain2ReleaseDemandBinding;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideSimpleTarget;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 发布需求页面
 */
public class Main2ReleaseDemandActivity extends BaseActivity implements View.OnClickListener, ImageWatcher.Loader {

    /**
     * Request code handed to Matisse in selectImage and matched in onActivityResult, so only
     * picker results are treated as media to upload.
     */
    private static final int IMAGE = 1;

    ActivityMain2ReleaseDemandBinding mBinding;
    ImageChooseNineAdapter mNineImageAdapter;
    /**
     * Holds server URLs returned by uploads, not local paths; the same list instance is given to
     * the adapter, so every change here must be followed by notifyDataSetChanged.
     */
    List<String> mImagePath = new ArrayList<>();//获取图片的地址
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    @Override
    protected View getView() {
        mBinding = ActivityMain2ReleaseDemandBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("发布需求");
        mBinding.baseTitle.ivActionRight.setVisibility(View.GONE);
        mBinding.baseTitle.tvActionBarRightText.setVisibility(View.VISIBLE);
        mBinding.baseTitle.tvActionBarRightText.setText("我的需求");
        mBinding.baseTitle.tvActionBarRightText.setTextColor(Color.parseColor("#121212"));
        mBinding.baseTitle.tvActionBarRightText.setBackground(null);

        mBinding.recyclerView.setVisibility(View.VISIBLE);
        mBinding.video.setVisibility(View.GONE);

        //添加照片的适配器
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter gets the live mImagePath list, so adding or removing entries here changes
        // what the grid shows once it is notified.
        mNineImageAdapter = new ImageChooseNineAdapter(this, mImagePath);
        mBinding.recyclerView.setAdapter(mNineImageAdapter);

        //图片加载
        mRequestOptions = new RequestOptions()
                .centerCrop();

        mDrawableTransitionOptions = DrawableTransitionOptions
                .withCrossFade();

        //查看大图
        mBinding.imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(context));
        mBinding.imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // Full-size images are fetched through this activity's load method, which adds the image
        // base URL to relative paths.
        mBinding.imageWatcher.setLoader(this);
    }

    @Override
    public boolean onKeyBackClick() {
        // While the full-size viewer is open, back closes the viewer instead of leaving the page.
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
        //添加图片
        mNineImageAdapter.setOnAddListener(new ImageChooseNineAdapter.OnAddListener() {
            @Override
            public void setAddListener(int MaxImg) {
                // MaxImg comes from the adapter and is passed on as the picker's selection limit.
                selectImageBefore(MaxImg);
            }

            @Override
            public void setDeleteListener(int size) {//移出条目--删除图片
                // The parameter is used as the index of the entry to drop, not as a count.
                mImagePath.remove(size);
                mNineImageAdapter.notifyDataSetChanged(mImagePath);
            }

            @Override
            public void setOnClickListener(int position) {
                // Opens the viewer at the tapped position over the whole list, so the index in the
                // grid and the index in the URI list must match.
                mBinding.imageWatcher.show(getImageUriList(), position);
            }
        });
        mBinding.baseTitle.tvActionBarRightText.setOnClickListener(this::onClick);
        mBinding.delete.setOnClickListener(this::onClick);
        mBinding.release.setOnClickListener(this::onClick);
        mBinding.choose1.setOnClickListener(this::onClick);
        mBinding.choose2.setOnClickListener(this::onClick);
        mBinding.choose3.setOnClickListener(this::onClick);
        mBinding.video.setOnClickListener(this::onClick);
    }

    /**
     * Converts each stored URL to a Uri in order; a null or empty list gives an empty result
     * instead of failing.
     */
    public List<Uri> getImageUriList() {
        List<Uri> imgUris = new ArrayList<>();
        if (mImagePath != null && mImagePath.size() > 0) {
            for (String url : mImagePath) {
                imgUris.add(Uri.parse(url));
            }
        }
        return imgUris;
    }

    /**
     * Time in milliseconds of the last release tap that was let through; it starts at 0, so the
     * first tap always passes.
     */
    long downTime;

    @Override
    public void onClick(View v) {
        // In video mode the single video is at index 0, so deleting removes that entry, clears the
        // cover and brings the image grid back.
        if (v.equals(mBinding.delete)) {
            mImagePath.remove(0);
            mNineImageAdapter.notifyDataSetChanged(mImagePath);
            mBinding.videoImg.setImageDrawable(null);
            mBinding.video.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else if (v.equals(mBinding.video)) {
            // The player is opened with the first URL, which is the video while the video preview
            // is visible.
            Intent intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("url", mImagePath.get(0));
            startActivity(intent);
        } else if (v.equals(mBinding.baseTitle.tvActionBarRightText)) {
            //需求大厅
            startNewActicty(new Intent(context, Main2DemandHallActivity.class)
                    .putExtra("position", 1));
        } else if (v.equals(mBinding.choose1)) {
            //所在城市
            activityResultLauncher.launch(new Intent(context, Main2Choose1Activity.class)
                    .putExtra("mCityList", (Serializable) mCityList));
        } else if (v.equals(mBinding.choose2)) {
            //所在圈子
            activityResultLauncher.launch(new Intent(context, Main2Choose2Activity.class)
                    .putExtra("mCircleBean", mCircleBean));
        } else if (v.equals(mBinding.choose3)) {
            //会员等级
            activityResultLauncher.launch(new Intent(context, Main2Choose3Activity.class)
                    .putExtra("mMemberList", (Serializable) mMemberList));
        } else if (v.equals(mBinding.release)) {
            //发布需求
            if (System.currentTimeMillis() - downTime <= 1000) {
                return;
            } else {
                downTime = System.currentTimeMillis();
            }
            String content = mBinding.content.getText().toString();
            // Checks run in a fixed order (content, city, circle, member level); the first failure
            // shows a toast and stops without sending anything.
            if (StringUtil.isEmpty(content)) {
                ToastUtils.showMidToast("请输入发布内容");
                return;
            } else if (cityIds == null || cityIds.length == 0) {
                ToastUtils.showMidToast("所在城市不能为空");
                return;
            } else if (mCircleBean == null) {
                ToastUtils.showMidToast("所在圈子不能为空");
                return;
            } else if (memberIds == null || memberIds.length == 0) {
                ToastUtils.showMidToast("会员等级不能为空");
                return;
            }

            RequirementBean bean = new RequirementBean();
            bean.setCircleId(mCircleBean.getCircleId());
            bean.setCircleName(mCircleBean.getCircleName());

            // Arrays.toString writes the ids in bracketed list form; for example {"3","7"} becomes
            // "[3, 7]".
            bean.setDistricts(Arrays.toString(cityIds));
            bean.setMembershipLevelIds(Arrays.toString(memberIds));
            bean.setRequirementContent(content);

            // Publisher nickname and avatar come from the userInfo held by the activity.
            bean.setNickName(userInfo.getNickName());
            bean.setHeadImg(userInfo.getHeadImg());

            // Joins the URLs with commas; the first one goes in bare and each later one gets a
            // leading comma, so ["a","b"] becomes "a,b"; with no media the urls field is not set.
            if (mImagePath != null && mImagePath.size() > 0) {
                String urlss = "";
                for (String url : mImagePath) {
                    if (StringUtil.isEmpty(urlss)) {
                        urlss = urlss + url;
                    } else {
                        urlss = urlss + "," + url;
                    }
                }
                bean.setUrls(urlss);
            }

            // The bean is built only after all checks pass, so addRequirement never gets an empty
            // city, circle or member-level field.
            addRequirement(bean);
        }
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        String ur = uri.toString();
        // Any URL not starting with "http" (which also covers "https") is treated as relative and
        // prefixed with Constants.baseImgUrl.
        if (!ur.startsWith("http")) {
            ur = Constants.baseImgUrl + uri.toString();
        }
        // Loads as a bitmap and passes it to the viewer's callback through GlideSimpleTarget.
        Glide.with(context)
                .asBitmap()
                .load(ur)
                .into(new GlideSimpleTarget(lc));
    }

    /***********************************选择图片或视频start****************************************/

    private void selectImageBefore(int MaxImg) {
        // Opens the picker directly if storage read permission is already held; otherwise it asks
        // through a dialog and opens the picker only when permission is granted.
        if (XXPermissions.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            selectImage(MaxImg);
        } else {//申请权限
            new PermissionDialogUtil().showPermissionDialog(mActivity, "android.permission.READ_EXTERNAL_STORAGE", new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean all) {
                    selectImage(MaxImg);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.showBottomToast("没有权限无法读取相册");
                }
            }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
        }
    }

    /**
     * A limit of exactly 9 allows images and videos, and any other limit allows images only.
     */
    public void selectImage(int MaxImg) {
        MimeType.ofAll();
        Set<MimeType> imageAndVideo;
        if (MaxImg == 9) {
            imageAndVideo = MimeType.ofAll();
        } else {
            imageAndVideo = MimeType.ofImage();
        }
        Matisse.from(mActivity)
                .choose(imageAndVideo)
                .countable(true)
                .maxSelectable(MaxImg)   //选择图片的数量
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .showPreview(false)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            List<String> lists = Matisse.obtainPathResult(data);
            if (lists != null && lists.size() >= 1) {
                for (int i = 0; i < lists.size(); i++) {
                    // Each picked file gets its own upload, so URLs are appended in the order the
                    // uploads finish, which may differ from the order they were picked.
                    uploadFile(lists.get(i));
                }
            }

        }
    }

    /**
     * Uploads one file; on success it appends the returned URL and chooses between grid mode and
     * video mode from the list's new contents.
     */
    private void uploadFile(String path) {
        UserRequest.uploadFile(context, path, new BaseObserver<UploadBean>(context, true) {

            @Override
            public void onSuccess(UploadBean respBean) {
                // The URL is added before the mode check, so the size test below sees the list
                // including this file.
                mImagePath.add(respBean.getFileUrl());

                // Video mode is used only when this is the sole entry and its URL contains "mp4";
                // any other case shows the grid.
                if (mImagePath.size() == 1) {
                    String url = mImagePath.get(0);
                    if (!StringUtil.isEmpty(url) && url.contains("mp4")) {
                        mBinding.recyclerView.setVisibility(View.GONE);
                        mBinding.video.setVisibility(View.VISIBLE);
                        mBinding.videoImg.setImageResource(R.drawable.online_vidow_default_h);
                        // The cover image URL is the uploaded file URL with a fixed suffix
                        // appended, made absolute with the image base URL when it is relative.
                        String videoUrl = respBean.getFileUrl() + "&vframe/jpg/offset/1";//图片封面
                        if (!videoUrl.startsWith("http")){
                            videoUrl = Constants.baseImgUrl + videoUrl;
                        }
                        GlideUtils.loadImgNoCrop(context, videoUrl, mBinding.videoImg, R.drawable.online_vidow_default_h, 20);
                    } else {
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                        mBinding.video.setVisibility(View.GONE);
                    }
                } else {
                    // With two or more entries the grid is always shown, even if one of them is a
                    // video.
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mBinding.video.setVisibility(View.GONE);
                }
                mNineImageAdapter.notifyDataSetChanged(mImagePath);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据上传异常");
            }

        });
    }
/***********************************选择图片或视频end****************************************/

    /***********************************发布需求start****************************************/

    private void addRequirement(RequirementBean bean) {
        // On success the user is sent to the demand hall at position 1 and this page closes; on
        // failure the server's message is shown and the form stays filled in.
        UserRequest.addRequirement(context, bean, new BaseObserver<String>(context, true) {

            @Override
            public void onSuccess(String respBean) {
                ToastUtils.showMidToast("发布成功");
                startNewActicty(new Intent(context, Main2DemandHallActivity.class)
                        .putExtra("position", 1));//我的需求
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }

        });
    }
    /***********************************发布需求end****************************************/

    List<City> mCityList = new ArrayList<>();
    /**
     * City ids in the same order as mCityList, rebuilt each time the city chooser returns.
     */
    String[] cityIds;//所在城市
    /**
     * The one selected circle; null until the circle chooser returns with data.
     */
    MyCircleBean.RowsBean mCircleBean;//所在圈子
    /**
     * Last member-level selection, passed back to the chooser when it is opened again.
     */
    List<MemberListBean.MembershipLevelsBean> mMemberList = new ArrayList<>();
    /**
     * Membership level ids in the same order as mMemberList.
     */
    String[] memberIds;//会员等级


    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity starts. The "position" extra tells which chooser answered: 1 for city, 2
     * for circle, 3 for member level.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            int position = result.getData().getIntExtra("position", -1);
            //所在城市
            if (position == 1) {
                mCityList = (List<City>) result.getData().getSerializableExtra("data");
                // For example, cities labelled "A" and "B" with values 1 and 2 show "A,B" and give
                // cityIds {"1","2"}.
                cityIds = new String[mCityList.size()];
                String citys = "";
                for (int i = 0; i < mCityList.size(); i++) {
                    if (StringUtil.isEmpty(citys)) {
                        citys = citys + mCityList.get(i).label;
                    } else {
                        citys = citys + "," + mCityList.get(i).label;
                    }
                    cityIds[i] = "" + mCityList.get(i).value;
                }
                mBinding.choose1Tv.setText(citys);
            } else if (position == 2) {//所在圈子
                // A result carrying no circle leaves the label unchanged but sets mCircleBean to
                // null, so the release check then fails.
                mCircleBean = (MyCircleBean.RowsBean) result.getData().getSerializableExtra("data");
                if (mCircleBean != null) {
                    mBinding.choose2Tv.setText(mCircleBean.getCircleName());
                }
            } else if (position == 3) {//会员等级
                mMemberList = (List<MemberListBean.MembershipLevelsBean>) result.getData().getSerializableExtra("data");
                // Built the same way as the city result: names joined with commas for display, ids
                // copied into memberIds at matching indexes.
                memberIds = new String[mMemberList.size()];
                String citys = "";
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (StringUtil.isEmpty(citys)) {
                        citys = citys + mMemberList.get(i).getLevelName();
                    } else {
                        citys = citys + "," + mMemberList.get(i).getLevelName();
                    }
                    memberIds[i] = "" + mMemberList.get(i).getMembershipLevelId();
                }
                mBinding.choose3Tv.setText(citys);
            }
        }
    });

}
