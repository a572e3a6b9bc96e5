/*
 * Renders the contents of one favorite as a multi-type list built on BaseMultiItemQuickAdapter.
 * Each content item's getItemType picks the row layout registered in the constructor, and convert
 * fills that row. Text, image and video rows get their body filled by type, while the avatar and
 * nickname are set after the switch for each item. Tapping a video row opens PlayVideoActivity
 * with the item's raw content as the url extra.
 */
package com.miberio.online.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.activity.PlayVideoActivity;
import com.miberio.online.adapter.online.holder.DataShowUtils;
import com.miberio.online.api.Constants;
import com.miberio.online.beans.body.FavoritesListVOBean;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.StringUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectDetailAdapter extends BaseMultiItemQuickAdapter<FavoritesListVOBean.UserFavoritesContent, BaseViewHolder> {

    public CollectDetailAdapter(List<FavoritesListVOBean.UserFavoritesContent> data) {
        super(data);
        // Maps type codes to layouts: 1 text, 2 image, 3 video, 5 sound. Type 5 has no case in
        // convert, so its rows get only the avatar and name.
        addItemType(1, R.layout.item_main4_collect_detail_text);
        addItemType(2, R.layout.item_main4_collect_detail_image);
        addItemType(3, R.layout.item_main4_collect_detail_video);
        addItemType(5, R.layout.item_main4_collect_detail_sound);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FavoritesListVOBean.UserFavoritesContent item) {
        // A null item returns before anything is bound, avatar and name included.
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                String info = item.getContent();
                if (!StringUtil.isEmpty(info)) {
                    if (info.contains("[weixin/")) {
                        DataShowUtils.readEditView(mContext, info, (TextView) helper.getView(R.id.content));
                    } else {
                        //设置会话空间消息显示
                        helper.setText(R.id.content, info);
                    }
                } else {
                    // Cleared explicitly because a recycled holder keeps the previous row's
                    // content.
                    helper.setText(R.id.content, "");
                }
                break;
            case 2:
                ImageView image = helper.getView(R.id.image);
                if (StringUtil.isEmpty(item.getContent())) {
                    image.setImageResource(R.drawable.all_img_error);
                } else {
                    if (item.getContent().startsWith("http")) {
                        GlideUtils.loadRadiusImg(mContext, item.getContent(), image, R.drawable.all_img_error, 10);
                    } else {
                        GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + item.getContent(), image, R.drawable.all_img_error, 10);
                    }
                }
                break;
            case 3:
                ImageView video_image = helper.getView(R.id.image);
                //列表上显示视频压缩图
                String imgUrl = item.getContent() + "&vframe/jpg/offset/1";
                // The empty check uses the raw content, since imgUrl is never empty once the
                // suffix is appended.
                if (StringUtil.isEmpty(item.getContent())) {
                    video_image.setImageResource(R.drawable.online_vidow_default);
                } else {
                    if (imgUrl.startsWith("http")) {
                        GlideUtils.loadImgNoCrop(mContext, imgUrl, video_image, R.drawable.online_vidow_default, 20);
                    } else {
                        GlideUtils.loadImgNoCrop(mContext, Constants.baseImgUrl + imgUrl, video_image, R.drawable.online_vidow_default, 20);
                    }
                }


                RelativeLayout video_view = helper.getView(R.id.video_view);

                video_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, PlayVideoActivity.class);
                        // The extra carries the raw content, without the baseImgUrl prefix used
                        // for the thumbnail.
                        intent.putExtra("url", item.getContent()
                        );
                        mContext.startActivity(intent);
                    }
                });


                break;
            default:
                break;
        }

        // An empty avatar path uses the default header, an http path loads as is, and any other
        // path is prefixed with Constants.baseImgUrl.
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        if (StringUtil.isEmpty(item.getHeadImg())) {
            iv_photo.setImageResource(R.drawable.all_default_header);
        } else {
            if (item.getHeadImg().startsWith("http")) {
                GlideUtils.loadRadiusImg(mContext, item.getHeadImg(), iv_photo, R.drawable.all_default_header, 10);
            } else {
                GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + item.getHeadImg(), iv_photo, R.drawable.all_default_header, 10);
            }

        }
        TextView tv_name = helper.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.getUserNickName())) {
            tv_name.setText(item.getUserNickName());
        } else {
            // Set to empty rather than left alone, so a recycled row does not keep a previous
            // name.
            tv_name.setText("");
        }

    }


}
