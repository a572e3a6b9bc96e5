/*
 * Holds typed references to the eleven children of a LinearLayout-rooted text item, the same set
 * as the image item binding minus the NineGridView. inflate builds the layout and calls bind,
 * which looks up each ID in a fixed order and keeps each view in a final field. If a lookup comes
 * back null, bind throws with that ID's resource name instead of returning, so callers get either
 * a complete binding or an exception. CommentsView, PraiseListView and ExpandTextView must be the
 * real types under their IDs, or the lookup itself fails with a cast error.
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
import com.miberio.online.view.friendcircle.CommentsView;
import com.miberio.online.view.friendcircle.ExpandTextView;
import com.miberio.online.view.friendcircle.PraiseListView;

public final class ItemFriendCircleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Not the inflate argument of the same name; it holds the child found under the parent ID.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CommentsView rvComment;

  @NonNull
  public final PraiseListView rvLike;

  @NonNull
  public final TextView tvAddress;

  /**
   * Must be an ExpandTextView under tv_content; a plain TextView there fails in bind with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemFriendCircleTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llLike, @NonNull LinearLayout parent,
      @NonNull CommentsView rvComment, @NonNull PraiseListView rvLike, @NonNull TextView tvAddress,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivPhoto = ivPhoto;
    this.llLike = llLike;
    this.parent = parent;
    this.rvComment = rvComment;
    this.rvLike = rvLike;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCircleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout parameters for that container;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_friend_circle_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      // Checked fourth: if ll_like is also missing, ll_like is reported instead, since it is
      // looked up earlier.
      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      CommentsView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_like;
      PraiseListView rvLike = rootView.findViewById(id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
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

      // Every local is non-null at this point; the root must be a LinearLayout for the cast.
      return new ItemFriendCircleTextBinding((LinearLayout) rootView, ivEdit, ivPhoto, llLike,
          parent, rvComment, rvLike, tvAddress, tvContent, tvDelete, tvName, tvTime);
    }
    // id keeps the value set just before the failed lookup, e.g. R.id.tv_delete when tv_address
    // and tv_content were found but tv_delete was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
