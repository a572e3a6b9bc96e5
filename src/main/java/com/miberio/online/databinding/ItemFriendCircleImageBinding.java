/*
 * Holds typed references to the twelve children of a LinearLayout-rooted item, four of them the
 * app's own view classes: NineGridView, CommentsView, PraiseListView and ExpandTextView. Both
 * inflate overloads build the layout and hand the root to bind. bind finds each child by ID in a
 * fixed order and stores it in a final field. A null lookup makes bind throw with that ID's name,
 * so any binding it returns has all twelve fields set, and every field points into the tree under
 * getRoot.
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
import com.miberio.online.view.friendcircle.NineGridView;
import com.miberio.online.view.friendcircle.PraiseListView;

public final class ItemFriendCircleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final NineGridView layoutNine;

  @NonNull
  public final LinearLayout llLike;

  /**
   * This field is unrelated to the parent argument of inflate; it holds the child found under the
   * parent ID inside this item.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Declared as CommentsView, so the view under rv_comment must be that class or a subclass; any
   * other type fails the implicit cast in bind.
   */
  @NonNull
  public final CommentsView rvComment;

  @NonNull
  public final PraiseListView rvLike;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemFriendCircleImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPhoto, @NonNull NineGridView layoutNine, @NonNull LinearLayout llLike,
      @NonNull LinearLayout parent, @NonNull CommentsView rvComment,
      @NonNull PraiseListView rvLike, @NonNull TextView tvAddress, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivPhoto = ivPhoto;
    this.layoutNine = layoutNine;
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
  public static ItemFriendCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, not the field of the same name; it only lends layout
    // parameters until addView below attaches the root, which requires it to be non-null.
    View root = inflater.inflate(R.layout.item_friend_circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleImageBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_nine;
      // findViewById's generic result is cast to the local's type, so a view of another class
      // under layout_nine raises ClassCastException rather than returning null, and the missing-ID
      // message is never built.
      NineGridView layoutNine = rootView.findViewById(id);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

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

      // All twelve lookups succeeded; a root that is not a LinearLayout still fails this cast.
      return new ItemFriendCircleImageBinding((LinearLayout) rootView, ivEdit, ivPhoto, layoutNine,
          llLike, parent, rvComment, rvLike, tvAddress, tvContent, tvDelete, tvName, tvTime);
    }
    // Lookups stop at the first null, so only one missing ID is reported per attempt: with rv_like
    // and tv_time both absent, the message names rv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
