/*
 * Binds the views of the item_friend_circle_video layout, whose root is a LinearLayout, to typed
 * final fields so callers skip repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up twelve child ids in a fixed order and builds the object
 * only if every one is found. The first missing id ends the lookups and throws a
 * NullPointerException naming that resource, so a layout that drops or renames one of these ids
 * fails on first bind.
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

/**
 * Instances come only from bind, since the constructor is private; each field is set once and
 * points into rootView's tree.
 */
public final class ItemFriendCircleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Found by the layout id parent; it has nothing to do with the parent ViewGroup argument of
   * inflate, which only shares the name.
   */
  @NonNull
  public final LinearLayout parent;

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

  @NonNull
  public final ImageView videoView;

  private ItemFriendCircleVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llLike, @NonNull LinearLayout parent,
      @NonNull CommentsView rvComment, @NonNull PraiseListView rvLike, @NonNull TextView tvAddress,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull ImageView videoView) {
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
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until the caller adds it somewhere with params of its own.
   */
  @NonNull
  public static ItemFriendCircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching LayoutParams for the root, and false keeps
    // the return value the inflated root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_friend_circle_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout containing these ids, whether freshly inflated
   * or an existing item view; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ItemFriendCircleVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands after this block, so later lookups never run and only the
    // first missing id is reported.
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

      id = R.id.video_view;
      ImageView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemFriendCircleVideoBinding((LinearLayout) rootView, ivEdit, ivPhoto, llLike,
          parent, rvComment, rvLike, tvAddress, tvContent, tvDelete, tvName, tvTime, videoView);
    }
    // id still holds the failing lookup's id; getResourceName returns the package:type/entry form,
    // so a missing tv_name gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
