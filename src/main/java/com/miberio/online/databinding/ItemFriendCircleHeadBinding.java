/*
 * Provides typed access to the eleven child views of a ConstraintLayout-rooted header item: three
 * containers, four images and four texts. The inflate overloads create the layout and call bind.
 * bind walks the IDs in a fixed order, keeps each view it finds, and builds the binding only after
 * all eleven are present. On the first null lookup it throws an exception naming that ID, so
 * callers never get a binding with gaps. The fields refer to views inside the inflated tree, so
 * setting text or images through them changes what the root displays.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemFriendCircleHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clPhoto;

  /**
   * Unlike the other two containers this one is a LinearLayout, so the view under cl_user must be
   * of that type or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clUser;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final TextView messageDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemFriendCircleHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clPhoto,
      @NonNull LinearLayout clUser, @NonNull ImageView ivBg, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivUser, @NonNull TextView label, @NonNull ImageView messageAvatar,
      @NonNull TextView messageDetail, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clPhoto = clPhoto;
    this.clUser = clUser;
    this.ivBg = ivBg;
    this.ivPhoto = ivPhoto;
    this.ivUser = ivUser;
    this.label = label;
    this.messageAvatar = messageAvatar;
    this.messageDetail = messageDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCircleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the branch below calls
    // addView on it.
    View root = inflater.inflate(R.layout.item_friend_circle_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_message;
      // Eleven lookups follow in this order, and the earliest missing one decides the message, so
      // an absent cl_message hides any later gaps such as tv_time.
      ConstraintLayout clMessage = rootView.findViewById(id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = rootView.findViewById(id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.cl_user;
      LinearLayout clUser = rootView.findViewById(id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      ImageView messageAvatar = rootView.findViewById(id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.message_detail;
      TextView messageDetail = rootView.findViewById(id);
      if (messageDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven locals are non-null; the root itself must also be a
      // ConstraintLayout.
      return new ItemFriendCircleHeadBinding((ConstraintLayout) rootView, clMessage, clPhoto,
          clUser, ivBg, ivPhoto, ivUser, label, messageAvatar, messageDetail, tvName, tvTime);
    }
    // getResourceName returns the package-qualified name of the ID that failed, so a missing
    // tv_name yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
