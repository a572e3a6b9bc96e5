/*
 * Shows one friend-circle moment, fetched by the id passed in the "id" extra, and lets the viewer
 * like it, comment or reply, delete a comment or the whole moment, open its location or video, and
 * view or save its pictures. Each change is sent through a UserRequest call; on success most of
 * them call getCommentDetail again, which replaces mRowsBean and redraws the whole screen through
 * showData. mRowsBean is the state most handlers read, and it stays null until the first fetch
 * succeeds. For pictures, this class is also the ImageWatcher loader, and a saved picture's bitmap
 * goes through MyHandler before it is written to the gallery.
 */
package com.miberio.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miberio.online.R;
import com.miberio.online.adapter.NineImageAdapter;
import com.miberio.online.api.Constants;
import com.miberio.online.api.UserRequest;
import com.miberio.online.base.BaseActivity;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.beans.body.ContentBean;
import com.miberio.online.beans.zim.CustomMapBean;
import com.miberio.online.databinding.ActivityFriendCircleDetailBinding;
import com.miberio.online.dialog.BaseTipDialog;
import com.miberio.online.retrofit.BaseObserver;
import com.miberio.online.utils.GlideSimpleTarget;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.PermissionDialogUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.SystemMediaUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.utils.Utils;
import com.miberio.online.view.friendcircle.CommentsView;
import com.miberio.online.view.friendcircle.LikePopupWindow;
import com.miberio.online.view.friendcircle.NineGridView;
import com.miberio.online.view.friendcircle.OnPraiseOrCommentClickListener;
import com.miberio.online.view.friendcircle.PraiseListView;
import com.miberio.online.view.friendcircle.SoftHideKeyBoardUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class FriendCircleDetailActivity extends BaseActivity implements View.OnClickListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    /**
     * Inflated in getView; every view on the screen is reached through this binding.
     */
    ActivityFriendCircleDetailBinding mBinding;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Parsed with Long.valueOf when deleting the moment and when commenting, so it must hold a
     * numeric string.
     */
    String momentsId;
    /**
     * Latest copy of the moment from the server, replaced on each successful getCommentDetail;
     * null until the first reply arrives.
     */
    FriendCircleBean.RowsBean mRowsBean;
    private MyHandler myHandler;
    /**
     * Created on the first open of the action popup and reused on later opens.
     */
    private LikePopupWindow likePopupWindow;
    /**
     * Who the next comment answers. Set whenever the comment box is opened from this class, either
     * to the commenter being replied to or to the current user; getComment parses to_user_id as a
     * long.
     */
    private String to_user_name, to_user_id;

    @Override
    protected View getView() {
        mBinding = ActivityFriendCircleDetailBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(mActivity);
        mBinding.llActionBar.tvActionBar.setText("动态详情");
        mBinding.llActionBar.ivActionRight.setVisibility(View.GONE);
        // These options and the cross-fade transition are handed to each NineImageAdapter that
        // showData builds.
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        mBinding.imageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(context));
        mBinding.imageWatcher.setErrorImageRes(R.mipmap.error_picture); // 配置error图标
        mBinding.imageWatcher.setOnPictureLongPressListener(this);
        mBinding.imageWatcher.setLoader(this);
        // Built here, before any save can post to it; onDestroy clears its queue.
        myHandler = new MyHandler(mActivity);
    }

    @Override
    public boolean onKeyBackClick() {
        // Back closes the picture viewer first when it is showing; returning true keeps the
        // activity open.
        if (mBinding.imageWatcher.isShown()) {
            mBinding.imageWatcher.handleBackPressed();
            return true;
        }
        return super.onKeyBackClick();
    }

    @Override
    protected void initData() {
        // Nothing is drawn until this fetch answers and showData runs.
        momentsId = getIntent().getStringExtra("id");
        getCommentDetail();
    }

    @Override
    protected void initListerner() {
        mBinding.tvDelete.setOnClickListener(this::onClick);
        mBinding.ivEdit.setOnClickListener(this::onClick);
        mBinding.tvAddress.setOnClickListener(this::onClick);
        mBinding.videoParent.setOnClickListener(this::onClick);
        mBinding.tvSendComment.setOnClickListener(this::onClick);
        // position indexes getGiveLikeList, the same list showData hands to rvLike, so a tapped
        // item maps to its liker.
        mBinding.rvLike.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                startNewActicty(new Intent(context, UserInfoActivity.class)
                        .putExtra("friendId", mRowsBean.getGiveLikeList().get(position).getUserId() + ""));
            }
        });
        mBinding.rvComment.setOnCommentListener(new CommentsView.CommentListener() {
            @Override
            public void Comment(int position, FriendCircleBean.CommentBean bean) {
                mBinding.etComment.setText("");
                mBinding.llComment.setVisibility(View.VISIBLE);
                if (userInfo.getUserid() == bean.getReplyId()) {
                    mBinding.etComment.setHint("说点什么");
                } else {
                    mBinding.etComment.setHint("回复:" + bean.getReplyName());
                }
                // The box was made visible just above, so focus is taken and the keyboard is shown
                // 100 ms later, once the focus change has been applied.
                if (mBinding.llComment.getVisibility() == View.VISIBLE) {
                    mBinding.etComment.requestFocus();
                    mBinding.etComment.postDelayed(() -> KeyboardUtil.showSoftInput(context, mBinding.etComment), 100);
                } else if (View.GONE == mBinding.llComment.getVisibility()) {
                    KeyboardUtil.hideSoftInput(mBinding.etComment.getContext(), mBinding.etComment);
                }
                to_user_name = bean.getReplyName();
                to_user_id = bean.getReplyId() + "";
            }

            @Override
            public void name(int position, long userid) {
                startNewActicty(new Intent(context, UserInfoActivity.class)
                        .putExtra("friendId", userid + ""));
            }
        });
        mBinding.rvComment.setOnItemLongClickListener(new CommentsView.onItemLongClickListener() {
            @Override
            public void onItemLongClick(int position, FriendCircleBean.CommentBean bean) {
                // Deleting is allowed to the comment's writer (replyId) or to the user it answers
                // (respondentId). The content id is read from mRowsBean's comment list at the same
                // position, the list given to rvComment.
                if (userInfo.getUserid() == bean.getReplyId() || userInfo.getUserid() == bean.getRespondentId()) {
                    commendDelete(mRowsBean.getComment().get(position).getContentId() + "");
                } else {
                    ToastUtils.showMidToast("您没有该条评论的删除权限！");
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on which view was tapped; the listeners are registered in initListerner.
        if (v.equals(mBinding.tvAddress)) {
            if (mRowsBean == null) {
                return;
            }
            String position = mRowsBean.getPosition();
            String houseNumber = mRowsBean.getHouseNumber();
            String latitude = mRowsBean.getLatitude();
            String longitude = mRowsBean.getLongitude();
            CustomMapBean customMapBean = new CustomMapBean(position, houseNumber, latitude, longitude);
            Intent intent = new Intent(context, MapShowPosActivity.class);
            intent.putExtra("map", customMapBean);
            startNewActicty(intent);
        } else if (v.equals(mBinding.tvSendComment)) {
            // Only an empty string is refused; text made of spaces is sent as typed.
            String s = mBinding.etComment.getText().toString();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showMidToast("请输入评论内容");
            } else {
                getComment(s);
            }
        } else if (v.equals(mBinding.ivEdit)) {
            showLikePopupWindow(mBinding.ivEdit);
        } else if (v.equals(mBinding.videoParent)) {
            // The player receives getImageUrl as stored, without the baseImgUrl prefix that the
            // thumbnail gets in showData.
            Intent intent = new Intent(context, PlayVideoActivity.class);
            intent.putExtra("url", mRowsBean.getImageUrl());
            startActivity(intent);
        } else if (v.equals(mBinding.tvDelete)) {
            deleteCircleDialog();
        }
    }

    /**
     * On confirm, asks the server to delete momentsId; on success the dialog closes and the
     * activity finishes. On failure a toast shows the error and the dialog stays open.
     */
    private void deleteCircleDialog() {
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("确定要删除该条朋友圈？", "取消", "确认", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                UserRequest.deleteFriendCircle(context, Long.valueOf(momentsId), new BaseObserver<String>(context, true) {

                    @Override
                    public void onSuccess(String data) {
                        dialog.hideDialog();
                        ToastUtils.showMidToast("操作成功");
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
     * Reads the like list of mRowsBean, so it does nothing before the moment has loaded; a missing
     * like list counts as none. isLike becomes 1 when the current user's id appears among the
     * likers, otherwise it stays 0.
     */
    private void showLikePopupWindow(View view) {
        int isLike = 0;    //是否已点赞
        if (mRowsBean == null) {
            return;
        }
        List<FriendCircleBean.LikeBean> giveLikeList = mRowsBean.getGiveLikeList();
        for (int i = 0; giveLikeList != null && i < giveLikeList.size(); i++) {
            if (giveLikeList.get(i).getUserId() == userInfo.getUserid()) {
                isLike = 1;
            }
        }
        // Built with the like state of the first open only; setTextView below passes the current
        // isLike on every open.
        if (likePopupWindow == null) {
            likePopupWindow = new LikePopupWindow(context, isLike);
        }

        likePopupWindow.setOnPraiseOrCommentClickListener(new OnPraiseOrCommentClickListener() {
            @Override
            public void onPraiseClick(int position, int isLike) {
                likePopupWindow.dismiss();
                getLikeData();
            }

            @Override
            public void onCommentClick(int position) {
                likePopupWindow.dismiss();
                mBinding.llComment.setVisibility(View.VISIBLE);
                mBinding.etComment.requestFocus();
                mBinding.etComment.setText("");
                mBinding.etComment.setHint("说点什么");
                // Commenting on the moment itself names the current user as respondent, so
                // getComment still has a numeric id to parse.
                to_user_name = userInfo.getNickName();
                to_user_id = userInfo.getUserid() + "";
                view.postDelayed(() -> KeyboardUtil.showSoftInput(context, mBinding.etComment), 100);
            }
        }).setTextView(isLike);
        // Tapping the edit icon while the popup is open closes it instead of reopening it.
        if (likePopupWindow.isShowing()) {
            likePopupWindow.dismiss();
        } else {
            likePopupWindow.showPopupWindow(view);
        }
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog("保存图片", "你确定要保存图片吗?", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                if (!XXPermissions.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionDialogUtil util = new PermissionDialogUtil();
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    util.showPermissionDialog(mActivity, Arrays.asList(permissions), new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (uri != null) {
                                savePhoto(uri);
                            }
                            dialog.hideDialog();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.ToastShort(context, "缺少必要权限,请授予权限");
                        }
                    }, "为了您能使用发送图片、视频、更换头像等功能，请允许获取您的相机/相册权限，我们不会做其他用途，您可在系统“设置”中关闭权限。");
                } else {
                    if (uri != null) {
                        savePhoto(uri);
                    }
                    dialog.hideDialog();
                }
            }
        });

    }

    /**
     * The load is started with submit(), so no view target is involved. The bitmap is handed to
     * myHandler as message 1, and saving and toasts happen in handleMessage; a failed load is
     * told on the main thread. A relative uri gets Constants.baseImgUrl, as in load(). Returning
     * false lets the request finish normally.
     */
    private void savePhoto(Uri uri) {
        Glide.with(mActivity)
                .asBitmap()
                .load(uri.toString().startsWith("http") ? uri.toString() : Constants.baseImgUrl + uri.toString())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        mActivity.runOnUiThread(() -> ToastUtils.ToastShort(mActivity, "图片保存失败"));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // what = 1 is the only case MyHandler.handleMessage acts on; any other
                        // value is ignored.
                        Message obtain = Message.obtain();
                        obtain.what = 1;
                        obtain.obj = resource;
                        myHandler.sendMessage(obtain);
                        return false;
                    }
                })
                .submit();
    }

    //加载网络图片
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Called by ImageWatcher for each picture it shows; the decoded bitmap reaches the watcher
        // through GlideSimpleTarget wrapping its LoadCallback.
        String photoUri;
        if (uri.toString().startsWith("http")) {
            photoUri = uri.toString();
        } else {
            photoUri = Constants.baseImgUrl + uri.toString();
        }
        Glide.with(context)
                .asBitmap()
                .load(photoUri)
                .into(new GlideSimpleTarget(lc));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any save message still queued, so no save or toast runs once the activity is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * handleMessage does nothing once the activity held by the weak reference has been collected.
     */
    private class MyHandler extends Handler {
        private Bitmap bitmap;
        private WeakReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        try {
                            bitmap = (Bitmap) msg.obj;
                            // A null result from saveImageToGallery counts as a failed save; an
                            // exception also fails, with its message added to the toast.
                            if (SystemMediaUtil.saveImageToGallery(context, bitmap) == null) {
                                ToastUtils.ToastShort(activity, "图片保存失败");
                                return;
                            } else {
                                ToastUtils.ToastShort(activity, "图片已保存到手机");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.ToastShort(activity, "图片保存失败" + e.getMessage());
                            return;
                        }
                        break;
                }
            }
        }
    }

    private void getLikeData() {
        // Likes by mRowsBean's own momentsId rather than the field, so it needs the moment to have
        // loaded.
        UserRequest.friendsCircleLike(context, mRowsBean.getMomentsId() + "", new BaseObserver<String>(context, true) {

            @Override
            public void onSuccess(String data) {
                getCommentDetail();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    /**
     * The current user is stored as the writer (reply) and to_user as the respondent. For example,
     * replying to B's comment sends replyId = own id and respondentId = B's id.
     */
    private void getComment(String text) {
        ContentBean contentBean = new ContentBean();
        contentBean.setMomentsId(Long.valueOf(momentsId));
        contentBean.setContent(text);
        contentBean.setReplyId(userInfo.getUserid());
        contentBean.setReplyName(userInfo.getNickName());
        contentBean.setRespondentId(Long.valueOf(to_user_id));
        contentBean.setRespondentName(to_user_name);
        UserRequest.addContentId(context, contentBean, new BaseObserver<String>(context, true) {

            @Override
            public void onSuccess(String data) {
                getCommentDetail();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("操作异常：" + errorMsg);
            }
        });
    }

    private void getCommentDetail() {
        // Sends the current user's id with the moment id. On failure a toast shows and the screen
        // keeps its previous data.
        UserRequest.getCommentDetail(context, userInfo.getUserid() + "", momentsId, new BaseObserver<FriendCircleBean.RowsBean>(context, true) {

            @Override
            public void onSuccess(FriendCircleBean.RowsBean data) {
                mRowsBean = data;
                showData();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showMidToast("数据获取异常：" + errorMsg);
            }
        });
    }

    private void showData() {
        // Closes and clears the comment box first, so after every successful like, comment or
        // delete the input is reset.
        mBinding.llComment.setVisibility(View.GONE);
        mBinding.etComment.setText("");
        if (mRowsBean == null) {
            ToastUtils.showMidToast("数据获取异常");
            return;
        }
        // Only the moment's author sees the delete button.
        if (mRowsBean.getUserId() == userInfo.getUserid()) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvDelete.setVisibility(View.GONE);
        }
        String iconUrl = mRowsBean.getUserImage();
        if (StringUtil.isEmpty(iconUrl)) {
            mBinding.ivPhoto.setImageResource(R.drawable.all_default_header);
        } else {
            // Absolute avatar urls are used as they are; relative ones get baseImgUrl in front.
            // Both are drawn with radius 10 and the default header as placeholder.
            if (iconUrl.startsWith("http")) {
                GlideUtils.loadRadiusImg(context, iconUrl, mBinding.ivPhoto, R.drawable.all_default_header, 10);
            } else {
                GlideUtils.loadRadiusImg(context, Constants.baseImgUrl + iconUrl, mBinding.ivPhoto, R.drawable.all_default_header, 10);
            }
        }
        if (!StringUtil.isEmpty(mRowsBean.getNickName())) {
            mBinding.tvName.setText(mRowsBean.getNickName());
        }
        if (!StringUtil.isEmpty(mRowsBean.getTimeDifference())) {
            mBinding.tvTime.setText(mRowsBean.getTimeDifference());
        }
        if (!StringUtil.isEmpty(mRowsBean.getContent())) {
            mBinding.tvContent.setVisibility(View.VISIBLE);
            mBinding.tvContent.setText(mRowsBean.getContent());
        } else {
            mBinding.tvContent.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mRowsBean.getPosition())) {
            mBinding.tvAddress.setText(mRowsBean.getPosition());
        }
        NineGridView gridView = mBinding.layoutNine;
        RelativeLayout videoView = mBinding.videoParent;
        ImageView ivVideo = mBinding.videoView;
        if (!StringUtil.isEmpty(mRowsBean.getImageUrl())) {
            // Any imageUrl containing "mp4" is taken as a video. Example: "v/a.mp4" gives the
            // thumbnail baseImgUrl + "v/a.mp4&vframe/jpg/offset/1", the suffix being added before
            // the prefix check.
            if (mRowsBean.getImageUrl().contains("mp4")) {
                videoView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);//视频时隐藏图片布局
                String videoPath;
                String photoPosition = "&vframe/jpg/offset/1";
                videoPath = mRowsBean.getImageUrl() + photoPosition;

                if (!videoPath.startsWith("http")) {
                    videoPath = Constants.baseImgUrl + videoPath;
                }
                GlideUtils.loadImgNoCrop(context, videoPath, ivVideo, R.drawable.online_vidow_default, 20);
            } else {
                videoView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                gridView.setSingleImageSize(80, 120);
                // imageUrl holds comma-separated paths; "a.jpg,b.jpg" gives two grid cells.
                // Arrays.asList returns a fixed-size list.
                List<String> photoList = Arrays.asList(mRowsBean.getImageUrl().split(","));
                if (photoList != null && photoList.size() > 0) {
                    NineImageAdapter mNineGridAdapter = new NineImageAdapter(context, mRequestOptions, mDrawableTransitionOptions, photoList);
                    gridView.setAdapter(mNineGridAdapter);
                    // On tap the watcher gets the tapped view, all grid image views and
                    // getImageUriList from the bean, which is read separately from the split list
                    // above.
                    gridView.setOnImageClickListener((position, view) -> mBinding.imageWatcher.show((ImageView) view, gridView.getImageViews(), mRowsBean.getImageUriList()));
                }
            }
        } else {
            gridView.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
        }
        // The like-and-comment area shows when either list has entries; each list inside it is
        // then shown or hidden on its own.
        if ((mRowsBean.getGiveLikeList() != null && mRowsBean.getGiveLikeList().size() > 0) || (mRowsBean.getComment() != null && mRowsBean.getComment().size() > 0)) {
            mBinding.llLike.setVisibility(View.VISIBLE);
            if (mRowsBean.getGiveLikeList() != null && mRowsBean.getGiveLikeList().size() > 0) {
                mBinding.rvLike.setVisibility(View.VISIBLE);
                mBinding.rvLike.setDatas(mRowsBean.getGiveLikeList());
            } else {
                mBinding.rvLike.setVisibility(View.GONE);
            }
            if (mRowsBean.getComment() != null && mRowsBean.getComment().size() > 0) {
                mBinding.rvComment.setVisibility(View.VISIBLE);
                mBinding.rvComment.setList(mRowsBean.getComment());
                mBinding.rvComment.notifyDataSetChanged();
            } else {
                mBinding.rvComment.setVisibility(View.GONE);
            }
        } else {
            mBinding.llLike.setVisibility(View.GONE);
        }

    }

    /**
     * contentIds is a single comment's content id as a string. On confirm the delete is sent; on
     * success the dialog closes and the moment is fetched again, and on failure a toast shows and
     * the dialog stays open.
     */
    private void commendDelete(final String contentIds) {
        BaseTipDialog dialog = new BaseTipDialog(context);
        dialog.showDialog1("确定删除该评论", "取消", "确定", new BaseTipDialog.OnClickListener() {
            @Override
            public void cancel() {
                dialog.hideDialog();
            }

            @Override
            public void confirm() {
                UserRequest.deleteCircleContent(context, contentIds, new BaseObserver<String>(context, true) {

                    @Override
                    public void onSuccess(String data) {
                        dialog.hideDialog();
                        getCommentDetail();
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
