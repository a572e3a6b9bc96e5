/*
 * Feeds a NineGridView with image views built from a list of address strings. The constructor
 * works out a target pixel size from the screen width and stores it in the RequestOptions it was
 * given. getView reuses the grid's cached view when one is offered, otherwise it builds a new
 * ImageView, then loads the address through GlideUtils with rounded corners.
 */
package com.miberio.online.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miberio.online.R;
import com.miberio.online.api.Constants;
import com.miberio.online.utils.DisplayUtil;
import com.miberio.online.utils.GlideUtils;
import com.miberio.online.utils.ScreenUtils;
import com.miberio.online.utils.StringUtil;
import com.miberio.online.view.friendcircle.NineGridView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NineImageAdapter implements NineGridView.NineGridAdapter<String> {

	private Context mContext;

	private List<String> mImageBeans;

	private RequestOptions mRequestOptions;

	private DrawableTransitionOptions mDrawableTransitionOptions;

	public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
		this.mContext = context;

		this.mDrawableTransitionOptions = drawableTransitionOptions;

		this.mImageBeans = imageBeans;
		// Takes a third of the screen width after removing two 4 dp gaps and 54 dp more. If dip2Px
		// gives 12 and 162 px on a 1080 px screen, the result is (1080 - 24 - 162) / 3 = 298.
		int width = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2Px(context, 4) * 2 - DisplayUtil.dip2Px(context, 10 + 32 + 12)) / 3;
		// Several images are sized as squares. A single image is 1.5 times as tall as it is wide,
		// so 298 gives 298 × 447.
		if (mImageBeans.size() > 1) {
			mRequestOptions = requestOptions.override(width, width);
		} else {
			//4:6
			mRequestOptions = requestOptions.override(width, width * 3 / 2);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero cells.
		return mImageBeans == null ? 0 : mImageBeans.size();
	}

	@Override
	public String getItem(int position) {
		// Indexes past the end give null instead of throwing.
		return mImageBeans != null && position < mImageBeans.size() ? mImageBeans.get(position) : null;
	}

	@Override
	public View getView(int index, View cacheView) {
		ImageView imageView;
		// Views are created only when the grid has no cached one. They fill the cell width,
		// stretch the picture to fit and have a fully transparent background.
		if (cacheView == null) {
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setBackgroundColor(Color.parseColor("#00ffffff"));
			ViewGroup.LayoutParams layoutParams =
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
		} else {
			imageView = (ImageView) cacheView;
		}

		// Empty entries show the error drawable. "http" addresses are used as given; others get
		// Constants.baseImgUrl in front.
		String s = mImageBeans.get(index);
		if (StringUtil.isEmpty(s)) {
			imageView.setImageResource(R.drawable.all_img_error);
		} else {
			if (s.startsWith("http")) {
				GlideUtils.loadRadiusImg(mContext, s, imageView, R.drawable.all_img_error, 10);
			} else {
				GlideUtils.loadRadiusImg(mContext, Constants.baseImgUrl + s, imageView, R.drawable.all_img_error, 10);
			}
		}

		return imageView;
	}
	/**
	 * Swaps in the new list, then calls Object.notify on this adapter. The synchronized block is
	 * required because notify without holding the monitor throws IllegalMonitorStateException.
	 */
	public void notify(List<String> list){
		mImageBeans=list;
		synchronized (this) {
			this.notify();
		}
	}
}
