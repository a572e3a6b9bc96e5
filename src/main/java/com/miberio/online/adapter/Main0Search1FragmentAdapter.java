/*
 * Binds friend-circle rows to one of three layouts chosen by the row's item type: text, image grid
 * or video cover. Every row gets the same header (nickname, time, rounded avatar), an optional
 * content text and an optional address. Image rows split a comma-separated address string into a
 * NineGridView through a new NineImageAdapter. Video rows load a cover frame instead. Taps on the
 * parent, the video view and the content are registered as child clicks and handled by whoever
 * sets the base adapter's child-click listener.
 */
package com.miberio.online.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.activity.FriendCircleDetailActivity;
import com.miberio.online.api.Constants;
import com.miberio.online.beans.FriendCircleBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.view.friendcircle.ExpandTextView;
import com.miberio.online.view.friendcircle.NineGridView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

//FriendCircleBean.RowsBean 数据类
public class Main0Search1FragmentAdapter extends BaseMultiItemQuickAdapter<FriendCircleBean.RowsBean, BaseViewHolder> {
    /**
     * Center-crop options shared by every NineImageAdapter this adapter creates.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * These view fields are overwritten on each convert call and are only meaningful while one row
     * is being bound. imageView and header both point at iv_photo.
     */
    private ImageView imageView;
    private ExpandTextView tvContent;
    private TextView tvAddress;
    private ImageView header;

    public Main0Search1FragmentAdapter(List<FriendCircleBean.RowsBean> data) {
        super(data);
        // 1 文字 2 图片 3 视频
        addItemType(1, R.layout.item_friend_circle_text);
        addItemType(2, R.layout.item_friend_circle_image);
        addItemType(3, R.layout.item_friend_circle_video);
        mRequestOptions = new RequestOptions()
                .centerCrop();
        // 渐入动画
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleBean.RowsBean item) {
        if (item == null) {
            return;
        }

        // Edit and delete controls are always hidden in this list.
        helper.getView(R.id.iv_edit).setVisibility(View.GONE);
        helper.getView(R.id.tv_delete).setVisibility(View.GONE);

        imageView = helper.getView(R.id.iv_photo);
        tvContent = helper.getView(R.id.tv_content);
        tvAddress = helper.getView(R.id.tv_address);
        header = helper.getView(R.id.iv_photo);//头像
        //昵称
        if (item.getNickName() != null && !item.getNickName().equals("")) {
            helper.setText(R.id.tv_name, item.getNickName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        //距离发布时间
        if (item.getTimeDifference() != null && !item.getTimeDifference().equals("")) {
            helper.setText(R.id.tv_time, item.getTimeDifference());
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // Avatar addresses starting with "http" are used as given. Others get Constants.baseImgUrl
        // in front. Empty ones show the default header drawable.
        String s = item.getUserImage();
        if (StringUtil.isEmpty(s)) {
            header.setImageResource(R.drawable.all_default_header);
        } else {
            if (s.startsWith("http")) {
                GlideUtils.loadRadiusImg(mContext, s, header, R.drawable.all_default_header, 10);
            } else {
                GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + s, header, R.drawable.all_default_header, 10);
            }
        }

        // The layout for this value was chosen through addItemType in the constructor. Type 1
        // needs nothing beyond the common header and text.
        int itemType = item.getItemType();
        switch (itemType) {

            case 1:

                break;
            case 2:
                NineGridView nineGridView = helper.getView(R.id.layout_nine);
                //设置单张图片大小
                nineGridView.setSingleImageSize(80, 120);
                // Splits on commas, so "a.jpg,b.jpg" gives two cells. An empty string splits into
                // one empty entry, which NineImageAdapter shows as the error drawable.
                List<String> photosBeans = Arrays.asList(item.getImageUrl().split(","));
                if (photosBeans != null && photosBeans.size() > 0) {
                    NineImageAdapter adapter = new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, photosBeans);
                    nineGridView.setAdapter(adapter);
                    // Tapping any picture opens the detail screen with the moment id passed as a
                    // String extra named "id".
                    nineGridView.setOnImageClickListener((i, imagview) ->
                            mContext.startActivity(new Intent(mContext, FriendCircleDetailActivity.class)
                                    .putExtra("id", item.getMomentsId() + ""))
                    );
                }
                break;
            case 3: {
                //视频
                ImageView videoView = helper.getView(R.id.video_view);//封面
                String cover = item.getImageUrl();

                // Builds the cover address by appending a fixed suffix to the video address. The
                // base URL is added only when the result does not already start with "http".
                String coverStr = cover + "&vframe/jpg/offset/1";
                if (!coverStr.startsWith("http")) {
                    coverStr = Constants.baseImgUrl + coverStr;
                }

                GlideUtils.loadImgNoCrop(mContext, coverStr, videoView, R.drawable.online_vidow_default, 20);
            }
            break;
        }
        //有内容   / 没有内容
        if (TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        }
        if (!TextUtils.isEmpty(item.getPosition())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getPosition());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // Only these three ids produce child-click callbacks.
        helper.addOnClickListener(R.id.parent);
        helper.addOnClickListener(R.id.video_view);
        helper.addOnClickListener(R.id.tv_content);
    }


}
