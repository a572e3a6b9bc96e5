package com.miberio.online.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loads through Glide. model is a URL/path String or a drawable id; radius is in dp.
 */
public class GlideUtils {

    public static void loadImg(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * @param errorRes shown while loading and when the load fails
     */
    public static void loadImg(Context context, Object model, ImageView imageView, int errorRes) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    /**
     * Fills the view (center crop) with rounded corners.
     */
    public static void loadRadiusImg(Context context, Object model, ImageView imageView, int errorRes, int radius) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes)
                        .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2Px(context, radius))))
                .into(imageView);
    }

    /**
     * The whole picture, uncropped, with rounded corners.
     */
    public static void loadImgNoCrop(Context context, Object model, ImageView imageView, int errorRes, int radius) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes)
                        .transform(new RoundedCorners(DisplayUtil.dip2Px(context, radius))))
                .into(imageView);
    }

    /**
     * As loadImgNoCrop, inside a thin light outline of the same corners.
     */
    public static void loadImgNoCropLine(Context context, Object model, ImageView imageView, int errorRes, int radius) {
        GradientDrawable line = new GradientDrawable();
        line.setCornerRadius(DisplayUtil.dip2Px(context, radius));
        line.setStroke(1, Color.LTGRAY);
        imageView.setBackground(line);
        imageView.setPadding(1, 1, 1, 1);
        loadImgNoCrop(context, model, imageView, errorRes, radius);
    }
}
