/*
 * Binds the dialog_like layout, a LinearLayout root, to a like row and a comment row: two
 * LinearLayout containers, an ImageView and two TextViews. inflate reads the layout and hands its
 * root to bind. bind searches the five ids in a fixed order and creates the binding through the
 * private constructor only if every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id, for example R.id.ll_comment when like_img exists but ll_comment
 * does not.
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
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class DialogLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  private DialogLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView likeImg,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @NonNull TextView tvComment,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.likeImg = likeImg;
    this.llComment = llComment;
    this.llLike = llLike;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // like_img is looked up first. A missing image therefore masks any later missing ids,
      // because the block is left before they are searched.
      id = R.id.like_img;
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // The lookup type is LinearLayout. If ll_like is changed to another layout class, this
      // assignment throws ClassCastException instead of the missing-view error.
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      // After all five lookups succeed, the cast still requires the root to be a LinearLayout.
      return new DialogLikeBinding((LinearLayout) rootView, likeImg, llComment, llLike, tvComment,
          tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
