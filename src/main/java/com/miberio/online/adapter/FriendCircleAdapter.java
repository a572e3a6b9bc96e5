/*
 * Binds moments-feed posts into list rows using three layouts, picked by each item's type: text
 * only, a nine-cell image grid, or a video thumbnail. For each row, convert fills in the name,
 * time, avatar, text and location. It shows the delete action only on the current user's own posts
 * and registers child view ids so the host's child-click handlers receive taps. It then fills the
 * likes and comments section. Comment taps, long presses and user taps go through the Click
 * callback. Tapping a comment also drives the comment bar and input box that the host passes in,
 * so that bar is shared by every row.
 */
package com.miberio.online.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.beans.UserInfoBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.KeyboardUtil;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.utils.ToastUtils;
import com.miberio.online.view.friendcircle.CommentsView;
import com.miberio.online.view.friendcircle.ExpandTextView;
import com.miberio.online.view.friendcircle.NineGridView;
import com.miberio.online.view.friendcircle.PraiseListView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ielse.imagewatcher.ImageWatcher;

import java.util.Arrays;
import java.util.List;

/**
 * description:朋友圈适配器
 */

public class FriendCircleAdapter extends BaseMultiItemQuickAdapter<FriendCircleBean.RowsBean, BaseViewHolder> {

    /**
     * Row views are stored in fields on every convert call, so they only refer to the row bound
     * most recently, never to a particular row later on.
     */
    private ImageView imageView;
    private ExpandTextView tvContent;
    private TextView tvAddress;
    private TextView tvDelete;
    private ImageView header;
    private ImageWatcher imageWatcher;
    /**
     * These request and transition options are built once (center crop, cross-fade) and handed to
     * every grid adapter created in convert.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private LinearLayout llComment;
    private EditText etComment;
    private Click click;


    /**
     * The host owns the image viewer, comment bar and input box; the adapter only shows, fills and
     * focuses them when a comment is tapped.
     */
    public FriendCircleAdapter(List<FriendCircleBean.RowsBean> data, ImageWatcher imageWatcher, LinearLayout llComment, EditText etComment, Click click) {
        super(data);
        // Item type 1 maps to the text layout, 2 to the image layout and 3 to the video layout;
        // getItemType on each bean picks the layout and the switch branch in convert.
        addItemType(1, R.layout.item_friend_circle_text);
        addItemType(2, R.layout.item_friend_circle_image);
        addItemType(3, R.layout.item_friend_circle_video);
        this.imageWatcher = imageWatcher;
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        this.llComment = llComment;
        this.etComment = etComment;
        this.click = click;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleBean.RowsBean item) {
        // A null row is skipped entirely and its views keep whatever they showed before.
        if (item == null) {
            return;
        }

        imageView = helper.getView(R.id.iv_photo);
        tvContent = helper.getView(R.id.tv_content);
        tvAddress = helper.getView(R.id.tv_address);
        tvDelete = helper.getView(R.id.tv_delete);
        // The avatar target is looked up by the same iv_photo id as imageView, so both fields hold
        // the same view.
        header = helper.getView(R.id.iv_photo);
        // Empty or null names and times are set to "" explicitly, so a recycled row never keeps
        // the previous post's text.
        if (item.getNickName() != null && !item.getNickName().equals(""))
            helper.setText(R.id.tv_name, item.getNickName());//用户名
        else
            helper.setText(R.id.tv_name, "");
        if (item.getTimeDifference() != null && !item.getTimeDifference().equals(""))
            helper.setText(R.id.tv_time, item.getTimeDifference());//发布时间
        else
            helper.setText(R.id.tv_time, "");

        // Avatar source: an empty value shows the default header, a value starting with "http" is
        // loaded as is, and anything else is treated as relative, e.g. "a.png" becomes
        // Constants.baseImgUrl + "a.png". The image is loaded with corner radius 10.
        String uri = item.getUserImage();
        if (StringUtil.isEmpty(uri)) {
            header.setImageResource(R.drawable.all_default_header);
        } else if (uri.startsWith("http")) {
            GlideUtils.loadRadiusImg(mContext, uri, header, R.drawable.all_default_header, 10);
        } else {
            GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + uri, header, R.drawable.all_default_header, 10);
        }
        switch (item.getItemType()) {
            case 1:
                break;
            case 2:
                NineGridView nineGridView = helper.getView(R.id.layout_nine);
                nineGridView.setSingleImageSize(80, 120);
                // Image paths arrive as one comma-separated string, and each piece becomes one
                // grid cell, e.g. "a.jpg,b.jpg" gives two cells.
                List<String> list_url = Arrays.asList(item.getImageUrl().split(","));
                if (list_url != null && list_url.size() > 0) {
                    nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, list_url));
                    // The viewer opens from the tapped cell with all grid image views, but it
                    // takes its URIs from getImageUriList rather than the split list.
                    nineGridView.setOnImageClickListener((position, view) ->
                            imageWatcher.show((ImageView) view, nineGridView.getImageViews(), item.getImageUriList()));
                }
                break;
            case 3:
                ImageView videoView = helper.getView(R.id.video_view);

                // The suffix is appended before the relative-path check, so the thumbnail request
                // carries it whether or not the base URL is prefixed.
                String url = item.getImageUrl() + "&vframe/jpg/offset/1";
                if (!url.startsWith("http")) {
                    url = Constants.baseImgUrl + url;
                }
                GlideUtils.loadImgNoCrop(mContext, url, videoView, R.drawable.online_vidow_default, 20);

                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        }
        if (!TextUtils.isEmpty(item.getPosition())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getPosition()); //发布位置
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        //如果是自己发的朋友圈则可以删除
        UserInfoBean userInfoBean = BaseApplication.getInstance().readUserInfo();
        // The delete action is shown only when the logged-in user's id matches the post's user id;
        // it is hidden otherwise, so recycled rows reset.
        if (userInfoBean.getUserid() == item.getUserId()) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // These ids are delivered to the adapter's item-child click listeners set by the host; the
        // content text is registered for long click only.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.tv_delete);//删除
        helper.addOnClickListener(R.id.iv_user);
        helper.addOnClickListener(R.id.video_view);
        helper.addOnClickListener(R.id.iv_photo);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_address);
        helper.addOnLongClickListener(R.id.tv_content);
        LinearLayout likeLayout = helper.getView(R.id.ll_like);
        PraiseListView praiseList = helper.getView(R.id.rv_like);
        CommentsView commentsView = helper.getView(R.id.rv_comment);

        //判断是否显示点赞评论部分
        if ((item.getGiveLikeList() != null && item.getGiveLikeList().size() > 0) || (item.getComment() != null && item.getComment().size() > 0)) {
            likeLayout.setVisibility(View.VISIBLE);

            if (item.getGiveLikeList() != null && item.getGiveLikeList().size() > 0) {//点赞信息
                praiseList.setVisibility(View.VISIBLE);
                praiseList.setDatas(item.getGiveLikeList());
            } else {
                praiseList.setVisibility(View.GONE);
            }

            // A tap on a liker reports that liker's user id, read from this item's like list at
            // the tapped index.
            praiseList.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (click != null) {
                        click.CommendUser(item.getGiveLikeList().get(position).getUserId());
                    }
                }
            });

            if (item.getComment() != null && item.getComment().size() > 0) {//评论信息
                commentsView.setVisibility(View.VISIBLE);
                commentsView.setList(item.getComment());
                // notifyDataSetChanged is called after setList so the comment view redraws with
                // this item's comments.
                commentsView.notifyDataSetChanged();
            } else {
                commentsView.setVisibility(View.GONE);
            }

            commentsView.setOnCommentListener(new CommentsView.CommentListener() {
                @Override
                public void Comment(int position, FriendCircleBean.CommentBean commentBean) {
                    // Tapping a comment clears the input box and shows the comment bar. The hint
                    // is generic when the tapped comment's reply id is the current user, otherwise
                    // it reads "回复:" plus that name.
                    etComment.setText("");
                    llComment.setVisibility(View.VISIBLE);
                    if (userInfoBean.getUserid() == commentBean.getReplyId()) {
                        etComment.setHint("说点什么");
                    } else {
                        etComment.setHint("回复:" + commentBean.getReplyName());
                    }
                    // The bar was made visible just above, so focus is requested and the keyboard
                    // is shown through a post delayed by 100 ms.
                    if (llComment.getVisibility() == View.VISIBLE) {
                        etComment.requestFocus();
                        etComment.postDelayed(() -> KeyboardUtil.showSoftInput(mContext, etComment), 100);
                    } else if (View.GONE == llComment.getVisibility()) {
                        KeyboardUtil.hideSoftInput(etComment.getContext(), etComment);
                    }
                    if (click != null) {
                        // The row position reported is one less than the holder's binding
                        // position, together with the tapped comment and this post's moment id.
                        click.Commend(helper.getBindingAdapterPosition() - 1, commentBean, item.getMomentsId());
                    }
                }

                @Override
                public void name(int position, long userid) {
                    if (click != null) {
                        click.CommendUser(userid);
                    }
                }
            });

            commentsView.setOnItemLongClickListener(new CommentsView.onItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, FriendCircleBean.CommentBean commentBean) {
                    // Deletion is allowed only when the current user's id equals the comment's
                    // reply id or respondent id; anyone else gets a toast.
                    if (userInfoBean.getUserid() == commentBean.getReplyId() || userInfoBean.getUserid() == commentBean.getRespondentId()) {
                        if (click != null) {
                            // Reports the shifted row position, the comment's index in the list
                            // and that comment's content id as a string.
                            click.CommendDelete(helper.getBindingAdapterPosition() - 1, position, item.getComment().get(position).getContentId() + "");
                        }
                    } else {
                        ToastUtils.showMidToast("您没有该条评论的删除权限！");
                    }
                }
            });
        } else {
            likeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks to the host: Commend for replying, CommendDelete for removing a comment, and
     * CommendUser for opening a user by id.
     */
    public interface Click {
        void Commend(int position, com.miberio.online.beans.FriendCircleBean.CommentBean comment, long mom_id);

        void CommendDelete(int position, int pos, String con_id);

        void CommendUser(long userid);
    }

}
