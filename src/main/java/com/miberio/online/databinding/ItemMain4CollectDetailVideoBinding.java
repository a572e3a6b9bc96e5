/*
 * Binds the views of the item_main4_collect_detail_video layout to typed fields so callers do not
 * repeat lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * resolves the four child ids in order and builds the instance through the private constructor.
 * bind can also be called directly on a view inflated elsewhere, and each field stays fixed for
 * the life of the binding.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemMain4CollectDetailVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout videoView;

  private ItemMain4CollectDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull ImageView ivPhoto, @NonNull TextView tvName,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.image = image;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain4CollectDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain4CollectDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it, while false
    // defers attaching so the view is added only when the caller asks.
    View root = inflater.inflate(R.layout.item_main4_collect_detail_video, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain4CollectDetailVideoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in field order; the first null result breaks out of the block with id still
    // naming that view, so later ids are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = (RelativeLayout) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMain4CollectDetailVideoBinding((LinearLayout) rootView, image, ivPhoto, tvName,
          videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_name
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
