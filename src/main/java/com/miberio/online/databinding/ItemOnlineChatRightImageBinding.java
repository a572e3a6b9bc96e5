/*
 * Maps the right image chat item layout onto typed fields: checkbox, image, avatar, a loading
 * ProgressBar, a read label and the root. Inflation produces the tree, and bind checks every
 * required child. A missing child makes bind throw a NullPointerException that names its ID.
 * Otherwise the fields are set once in the private constructor and never change.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatRightImageBinding implements ViewBinding {
  /**
   * Private root behind getRoot, the same object as parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  private ItemOnlineChatRightImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView image, @NonNull ImageView ivPhoto,
      @NonNull ProgressBar loading, @NonNull LinearLayout parent, @NonNull TextView read) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.ivPhoto = ivPhoto;
    this.loading = loading;
    this.parent = parent;
    this.read = read;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout parameters without
    // attaching it. addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_chat_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves the missing view's ID for the message
    // after the block.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.loading;
      // If loading exists but is not a ProgressBar, the cast fails with ClassCastException rather
      // than the missing-view message.
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root is parent, so there is no lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = (TextView) rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      return new ItemOnlineChatRightImageBinding((LinearLayout) rootView, checkbox, image, ivPhoto,
          loading, parent, read);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
