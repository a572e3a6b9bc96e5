/*
 * Shows one saved favorite note, lets the user edit it in place, and sends the changes back to the
 * server. initView reads the favorite id from the launching intent, and initData fetches the
 * detail; the success callback rebuilds the hyper-text editor from the message list, merging text
 * entries into edit blocks that sit between image and video blocks. Files picked from the gallery
 * are uploaded one by one, and each returned URL is inserted into the editor. The right title icon
 * opens a choice dialog that saves the editor content, changes the remark or deletes the favorite.
 * The fields id, remark and mFavoritesListVOBean are shared by these callbacks, so saving an edit
 * depends on the detail fetch having succeeded.
 */
package com.miberio.online.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.UploadBean;
import com.miberio.online.beans.body.FavoritesListVOBean;
import com.miberio.online.beans.body.UserFavoritesBean;
import com.miberio.online.databinding.ActivityMain4CollectNoteBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.dialog.BaseTipEdtDialog;
import com.miberio.online.dialog.Main4CollectChooseDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.hypertext.HyperEditData;
import com.miberio.online.view.hypertext.inter.ImageLoader;
import com.miberio.online.view.hypertext.inter.OnHyperEditListener;
import com.miberio.online.view.hypertext.manager.HyperManager;
import com.miberio.online.view.hypertext.view.HyperImageView;
import com.miberio.online.view.hypertext.view.HyperTextEditor;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 - 公告笔记
 */
public class Main4CollectNoteActivity extends BaseActivity {

    /**
     * Set in getView; every other method reaches the views through this binding.
     */
    ActivityMain4CollectNoteBinding mBinding;
    /**
     * Request code passed to forResult in selectImage and checked again in onActivityResult.
     */
    private static final int IMAGE = 1;
    /**
     * Favorite id read from the intent extra "id", or 0 when it is missing; it is sent with the
     * detail, remark and delete requests.
     */
    long id;
    /**
     * Detail returned by the server; it stays null until getFavoritesDetail succeeds, and
     * editNoteDetail then only closes its dialog.
     */
    FavoritesListVOBean mFavoritesListVOBean;

    @Override
    protected View getView() {
        mBinding = ActivityMain4CollectNoteBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        mBinding.baseTitle.tvActionBar.setText("公告笔记");
        mBinding.baseTitle.ivActionRight.setVisibility(View.VISIBLE);
        mBinding.baseTitle.ivActionRight.setImageResource(R.drawable.userinfo_menu);

        id = getIntent().getLongExtra("id", 0);

        // Registers the global layout listener once, so the bottom bar can follow the soft
        // keyboard from then on.
        setViewTreeObserver();
    }

    /**
     * 获取activity的最外层的View
     * mRootView.getWindowVisibleDisplayFrame()方法会获取View在当前窗口的可视区域
     * mRootView.getHeight()获取的是整个窗口的高度
     * 然后两者的差值就是键盘的高度，通过该高度判断键盘的隐藏或者显示状态
     */
    public void setViewTreeObserver() {
        //布局变化时会回调该方法
        mBinding.hteContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            View mRootView = getWindow().getDecorView();

            mRootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.bottom - r.top;
            int screenHeight = mRootView.getHeight();
            // 键盘高度
            int keyBoardHeight = screenHeight - visibleHeight;
            // Treats the keyboard as shown when under 70% of the window is visible, so small gaps
            // such as a status bar don't count. Example: screenHeight 2000 and visibleHeight 1200
            // give d = 0.6, so the keyboard is shown and keyBoardHeight is 800; visibleHeight 1900
            // gives 0.95, so it is hidden.
            double d = (double) visibleHeight / screenHeight;
            boolean isKeyboardShowing = d < 0.7;
            if (isKeyboardShowing) {
                Log.d("dasd", "键盘高度1：" + keyBoardHeight);
                // Duration 0 makes the bar jump at once. With keyBoardHeight 800 the bar is lifted
                // by 650, because the +150 keeps it from rising the full keyboard height.
                mBinding.bottom.animate().translationY(-keyBoardHeight + 150).setDuration(0).start();
            } else {
                Log.d("dasd", "键盘高度2：" + keyBoardHeight);
                // Puts the bar back at its normal position, using the default animation duration.
                mBinding.bottom.animate().translationY(0).start();
            }

        });
    }

    @Override
    protected void initData() {
        getFavoritesDetail();
    }

    @Override
    protected void initListerner() {

        mBinding.hteContent.setOnHyperListener(new OnHyperEditListener() {
            @Override
            public void onImageClick(View view, String url) {
                // Only URLs containing ".mp4" open the player; clicking any other item does
                // nothing.
                if (url.contains(".mp4")) {
                    Intent intentUp = new Intent(context, PlayVideoActivity.class);
                    intentUp.putExtra("url", url);
                    startActivity(intentUp);
                }
            }

            @Override
            public void onImageCloseClick(View view) {

            }

            @Override
            public void onRtImageDelete(String id) {
            }
        });

        //自定义图片设置
        HyperManager.getInstance().setImageLoader(new ImageLoader() {
            @Override
            public void loadImage(String url, HyperImageView imgMine, int height) {
                String imgUrl = url;
                // Relative paths are prefixed with Constants.baseImgUrl; a value that already
                // starts with "http" is used unchanged.
                if (!imgUrl.startsWith("http")) {
                    imgUrl = Constants.baseImgUrl + imgUrl;
                }
                // A negative height is applied through FrameLayout params with a bottom margin of
                // 10. Both branches load the image with corner radius 10 and the same error
                // drawable.
                if (height < 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                    layoutParams.bottomMargin = 10;
                    imgMine.setLayoutParams(layoutParams);
                    //设置裁剪圆角图片
                    GlideUtils.loadRadiusImg(context, imgUrl, imgMine, R.drawable.all_img_error, 10);
                } else {
                    GlideUtils.loadRadiusImg(context, imgUrl, imgMine, R.drawable.all_img_error, 10);
                }
            }

            @Override
            public void loadVideo(String url, HyperImageView imgMine, int height) {
                String imgUrl = url;

                // 取第一秒的帧作为封面
                imgUrl += "&vframe/jpg/offset/1";

                // The frame suffix is added before this check, so a relative path such as "v.mp4"
                // becomes baseImgUrl + "v.mp4&vframe/jpg/offset/1", with the suffix still at the
                // end.
                if (!imgUrl.startsWith("http")) {
                    imgUrl = Constants.baseImgUrl + imgUrl;
                }
                Log.d("da", "加载视频：" + imgUrl);

                // A positive height sets RelativeLayout params with a bottom margin of 10.
                // Otherwise the view keeps its current params, and both branches load the same
                // cover as a bitmap.
                if (height > 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    layoutParams.bottomMargin = 10;
                    imgMine.setLayoutParams(layoutParams);
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imgUrl)
                            .placeholder(R.drawable.all_img_error)
                            .error(R.drawable.all_img_error)
                            .into(imgMine);
                } else {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imgUrl)
                            .placeholder(R.drawable.all_img_error)
                            .error(R.drawable.all_img_error)
                            .into(imgMine);
                }

            }
        });

        mBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows up to 9 items per pick; the results arrive in onActivityResult.
                selectImage(9);
            }
        });

        mBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx();
            }
        });

        mBinding.baseTitle.ivActionRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
    }


    public void selectImage(int max) {

        // MimeType.ofAll lets the picker return videos as well as images; uploadFile later tells
        // the two apart.
        Matisse.from(mActivity)
                .choose(MimeType.ofAll())// 图片类型
                .countable(true)// true:选中后显示数字;false:选中后显示√
                .maxSelectable(max)// 可选的最大数
                .restrictOrientation(-1)// ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                .thumbnailScale(0.85f)// 缩放比例
                .showPreview(false) // 默认为true 是否 显示选中图片的预览
                .theme(R.style.Matisse_Dracula)// 主题
                .imageEngine(new GlideEngine())// 加载方式
                .forResult(IMAGE);// 请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            // Each selected path gets its own upload request, and each callback inserts its own
            // result into the editor.
            List<String> pictures = Matisse.obtainPathResult(data);
            if (pictures != null && pictures.size() >= 1) {
                for (int i = 0; i < pictures.size(); i++) {
                    uploadFile(pictures.get(i));
                }
            }
        }
    }

    private void uploadFile(String pictures) {
        //图片上传
        UserRequest.uploadFile(context, pictures, new BaseObserver<UploadBean>(context, true) {
            @Override
            public void onSuccess(UploadBean data) {
                if (data != null) {
                    // Uses the same ".mp4" test as onImageClick: matching URLs go in as video
                    // blocks and all others as image blocks.
                    if (data.getFileUrl().contains(".mp4")){
                        mBinding.hteContent.insertVideo(data.getFileUrl());
                    }else {
                        mBinding.hteContent.insertImage(data.getFileUrl());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed upload only shows a toast, and nothing is inserted for that file.
                ToastUtils.showMidToast("图片获取错误：" +errorMsg);
            }
        });
    }

    /**
     * 截取scrollview的屏幕
     */
    public Bitmap getScrollViewBitmap(HyperTextEditor scrollView) {
        // Adds up the heights of all children, so the bitmap covers the whole content, including
        // the part scrolled out of view; the width is the view's own width.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);  //创建一个与该View内容相同大小的缓存区
        final Canvas canvas = new Canvas(bitmap);
        // Filling with white first gives the JPEG a white background wherever the content is
        // transparent.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    private String saveImageToGallery(Context context, Bitmap bmp) throws IOException {
        // 首先保存图片
        File appDir = new File(this.getCacheDir(), "luoGallery");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name comes from the current time in milliseconds.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        // Writes the bitmap as JPEG at quality 100 before the stream is flushed and closed.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        // 最后通知图库更新
        String result = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);

       context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
               Uri.parse(this.getCacheDir().toString()+"/luoGallery")));
        ToastUtils.showMidToast("图片保存成功");

        return result;
    }

    private void shareToWx() {
        // Captures the editor content and saves it. An IOException is only printed, so the user
        // sees no toast in that case.
        Bitmap textBitmap = getScrollViewBitmap(mBinding.hteContent);
        try {
            saveImageToGallery(context, textBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    private void choose() {
        // Confirm type 1 saves the editor content, 2 edits the remark and 3 deletes the favorite;
        // any other value only hides the dialog.
        Main4CollectChooseDialog dialog = new Main4CollectChooseDialog(this, 1);
        dialog.showDialog(new Main4CollectChooseDialog.OnClickListener() {
            @Override
            public void confirm(int type) {
                dialog.hideDialog();
                switch (type) {
                    case 1:
                        editNoteDetail();
                        break;
                    case 2:
                        editUserFavorites();
                        break;
                    case 3:
                        deleteUserFavorites();
                        break;
                }
            }
        });
    }

    /**
     * Holds the remark from the detail fetch and is replaced after a successful remark edit;
     * editUserFavorites uses it to pre-fill its dialog.
     */
    String remark;

    /**
     * 获取公告帖子详情
     */
    private void getFavoritesDetail() {
        UserRequest.getFavoritesDetail(context, id, new BaseObserver<FavoritesListVOBean>(context, true) {
            @Override
            public void onSuccess(FavoritesListVOBean data) {
                remark = data.getRemark();
                mFavoritesListVOBean = data;
                String text = "";
                int index = 0;
                // Text entries collect into one string until an image or video arrives; that
                // string is then added as an edit block at index, followed by the media block.
                // Example: [text A, image u, text B] yields the block "\nA\n\n" at 0, image u at 1
                // and "\n\n\n\nB" at 2.
                for (FavoritesListVOBean.UserFavoritesContent userFavoritesContent : data.getMessageList()) {

                    // Puts "\n\n" before every entry except when nothing has been added yet and
                    // the text is still empty.
                    if (index != 0 || (index == 0 && !StringUtil.isEmpty(text))) {
                        text += "\n\n";
                    }

                    // Types "0" and "1" are text, "11" is an image, "13" is skipped and "14" is a
                    // video; any other type is ignored.
                    if (userFavoritesContent.getType().equals("0")) {//文字
                        text += "\n" + userFavoritesContent.getContent();
                    } else if (userFavoritesContent.getType().equals("1")) {//文字
                        text += "\n" + userFavoritesContent.getContent();
                    } else if (userFavoritesContent.getType().equals("11")) {//图片
                        if (!StringUtil.isEmpty(text)) {
                            mBinding.hteContent.addEditTextAtIndex(index, text);
                            index += 1;
                            // Once a block is flushed, the next text starts from "\n" and not from
                            // an empty string.
                            text = "\n";
                        }
                        if (!StringUtil.isEmpty(userFavoritesContent.getContent())) {
                            mBinding.hteContent.addImageViewAtIndex(index, userFavoritesContent.getContent());
                        }
                        index += 1;
                    } else if (userFavoritesContent.getType().equals("13")) {//平台链接，不显示
                    } else if (userFavoritesContent.getType().equals("14")) {//附件 视频
                        if (!StringUtil.isEmpty(text)) {
                            mBinding.hteContent.addEditTextAtIndex(index, text);
                            index += 1;
                            text = "\n";
                        }
                        if (!StringUtil.isEmpty(userFavoritesContent.getContent())) {
                            mBinding.hteContent.addVideoViewAtIndex(index, userFavoritesContent.getContent());
                        }
                        index += 1;
                    }

                }

                // Adds any text left after the last media entry as a final edit block.
                if (!StringUtil.isEmpty(text))
                    mBinding.hteContent.addEditTextAtIndex(index, text);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    /**
     * 编辑备注信息
     * id	number
     * Id
     * remark	string
     * 备注
     */
    private void editUserFavorites() {

        // A one-element array holds the dialog so that the nested callbacks can hide it.
        final BaseTipEdtDialog[] editDialog = new BaseTipEdtDialog[1];
        editDialog[0] = new BaseTipEdtDialog(context);
        editDialog[0].showDialog("设置备注", remark, "请输入备注信息", "取消", "确定", new BaseTipEdtDialog.OnClickListener() {
            @Override
            public void confirm(String data) {
                // Empty input shows a toast and returns, so the dialog stays open.
                if (StringUtil.isEmpty(data)) {
                    ToastUtils.showMidToast("请输入备注信息");
                    return;
                }
                UserFavoritesBean userFavoritesBean = new UserFavoritesBean();
                // The request carries only the favorite id and the new remark.
                userFavoritesBean.setId(id);
                userFavoritesBean.setRemark(data);
                UserRequest.editUserFavorites(context, userFavoritesBean, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String result) {
                        // The dialog is hidden only on success; on failure it stays open and a
                        // toast is shown.
                        editDialog[0].hideDialog();
                        ToastUtils.showMidToast("操作成功");
                        // The cached remark is replaced with the text that was entered.
                        remark = (data);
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
     * 删除我的收藏
     */
    private void deleteUserFavorites() {
        final BaseTipDialog[] baseTipDialog = {new BaseTipDialog(context)};
        baseTipDialog[0].showDialog1("确认删除当前收藏信息？", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                baseTipDialog[0].hideDialog();
            }

            @Override
            public void confirm() {
                // The id is sent as a string. Success hides the dialog and closes the activity.
                UserRequest.deleteUserFavorites(context, id + "", new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        baseTipDialog[0].hideDialog();
                        finish();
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
     * 编辑公告笔记详情
     */
    private void editNoteDetail() {

        final BaseTipDialog[] editDialog = new BaseTipDialog[1];
        editDialog[0] = new BaseTipDialog(context);
        editDialog[0].showDialog1("是否保存编辑信息?", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                editDialog[0].hideDialog();
            }

            @Override
            public void confirm() {
                // The editor blocks are read before the null check, in their display order.
                List<HyperEditData> hyperEditDataList = mBinding.hteContent.buildEditData();


                if (mFavoritesListVOBean == null) {
                    editDialog[0].hideDialog();
                    return;
                }
                // The new bean copies id, nickname, remark, title and type from the loaded detail.
                // Its remark comes from mFavoritesListVOBean, not from the remark field that
                // editUserFavorites updates.
                FavoritesListVOBean favoritesListVOBean = new FavoritesListVOBean();
                favoritesListVOBean.setId(mFavoritesListVOBean.getId());
                favoritesListVOBean.setNickName(mFavoritesListVOBean.getNickName());
                favoritesListVOBean.setRemark(mFavoritesListVOBean.getRemark());
                favoritesListVOBean.setTitle(mFavoritesListVOBean.getTitle());
                favoritesListVOBean.setType(mFavoritesListVOBean.getType());


                List<FavoritesListVOBean.UserFavoritesContent> userFavoritesContentList = new ArrayList<>();

                for (HyperEditData hyperEditData : hyperEditDataList) {

                    FavoritesListVOBean.UserFavoritesContent userFavoritesContent = new FavoritesListVOBean.UserFavoritesContent();

                    // Editor block types 1, 2 and 3 map back to the message types "1", "11" and
                    // "14" that getFavoritesDetail reads.
                    switch (hyperEditData.getType()) {
                        case 1:
                            //文字
                            userFavoritesContent.setContent(hyperEditData.getInputStr());
                            userFavoritesContent.setType("1");
                            break;
                        case 2:
                            userFavoritesContent.setContent(hyperEditData.getImagePath());
                            userFavoritesContent.setType("11");
                            //图片
                            break;
                        case 3:
                            //视频
                            userFavoritesContent.setContent(hyperEditData.getVideoPath());
                            userFavoritesContent.setType("14");
                            break;
                    }
                    // Every editor block adds one entry, including a block whose type matched no
                    // case and so has neither content nor type set.
                    userFavoritesContentList.add(userFavoritesContent);
                }

                favoritesListVOBean.setMessageList(userFavoritesContentList);

                // Success hides the dialog and closes the activity; failure leaves the dialog open
                // and shows a toast.
                UserRequest.editNoteDetail(context, favoritesListVOBean, new BaseObserver<String>(context, true) {
                    @Override
                    public void onSuccess(String data) {
                        editDialog[0].hideDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMidToast("操作异常：" + errorMsg);
                    }
                });
            }
        });

    }

}
