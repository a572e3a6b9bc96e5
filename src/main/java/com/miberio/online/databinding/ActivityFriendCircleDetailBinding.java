/*
 * Gives typed access to the views of the activity_friend_circle_detail layout, whose root is a
 * FrameLayout. The fields cover a comment input and send button, the like and comment lists, a
 * NineGridView, an ImageWatcher, a video container, text rows for name, time, address and content,
 * and an included action bar held as its own binding. Instances come only from bind, reached
 * directly or through either inflate method; the private constructor just stores what bind found.
 * bind checks twenty IDs in a fixed order and throws on the first absent one, naming it by
 * resource name.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.friendcircle.CommentsView;
import com.miberio.online.view.friendcircle.NineGridView;
import com.miberio.online.view.friendcircle.PraiseListView;
import com.github.ielse.imagewatcher.ImageWatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 朋友圈详情主页面
 */

public final class ActivityFriendCircleDetailBinding implements ViewBinding {
  @NotNull
  private final FrameLayout rootView;

  /**
   * Set to the root view itself in bind, so it is the same object getRoot returns, not a separate
   * child.
   */
  @NotNull
  public final FrameLayout content;

  @NotNull
  public final EditText etComment;

  @NotNull
  public final ImageWatcher imageWatcher;

  @NotNull
  public final ImageView ivEdit;

  @NotNull
  public final ImageView ivPhoto;

  @NotNull
  public final NineGridView layoutNine;

  @NotNull
  public final ActionBarLayoutBinding llActionBar;

  @NotNull
  public final LinearLayout llComment;

  @NotNull
  public final LinearLayout llLike;

  /**
   * Named parent but unrelated to the ViewGroup argument of inflate; bind fills it from the view
   * with ID parent inside this layout.
   */
  @NotNull
  public final LinearLayout parent;

  @NotNull
  public final CommentsView rvComment;

  @NotNull
  public final PraiseListView rvLike;

  @NotNull
  public final NestedScrollView scrollView;

  @NotNull
  public final TextView tvAddress;

  @NotNull
  public final TextView tvContent;

  @NotNull
  public final TextView tvDelete;

  @NotNull
  public final TextView tvName;

  @NotNull
  public final TextView tvSendComment;

  @NotNull
  public final TextView tvTime;

  @NotNull
  public final RelativeLayout videoParent;

  @NotNull
  public final ImageView videoView;

  private ActivityFriendCircleDetailBinding(@NotNull FrameLayout rootView,
      @NotNull FrameLayout content, @NotNull EditText etComment,
      @NotNull ImageWatcher imageWatcher, @NotNull ImageView ivEdit, @NotNull ImageView ivPhoto,
      @NotNull NineGridView layoutNine, @NotNull ActionBarLayoutBinding llActionBar,
      @NotNull LinearLayout llComment, @NotNull LinearLayout llLike,
      @NotNull LinearLayout parent, @NotNull CommentsView rvComment,
      @NotNull PraiseListView rvLike, @NotNull NestedScrollView scrollView,
      @NotNull TextView tvAddress, @NotNull TextView tvContent, @NotNull TextView tvDelete,
      @NotNull TextView tvName, @NotNull TextView tvSendComment, @NotNull TextView tvTime,
      @NotNull RelativeLayout videoParent, @NotNull ImageView videoView) {
    this.rootView = rootView;
    this.content = content;
    this.etComment = etComment;
    this.imageWatcher = imageWatcher;
    this.ivEdit = ivEdit;
    this.ivPhoto = ivPhoto;
    this.layoutNine = layoutNine;
    this.llActionBar = llActionBar;
    this.llComment = llComment;
    this.llLike = llLike;
    this.parent = parent;
    this.rvComment = rvComment;
    this.rvLike = rvLike;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvSendComment = tvSendComment;
    this.tvTime = tvTime;
    this.videoParent = videoParent;
    this.videoView = videoView;
  }

  @Override
  @NotNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityFriendCircleDetailBinding inflate(@NotNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityFriendCircleDetailBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the root by hand below, so it is added at most
    // once; attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_friend_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityFriendCircleDetailBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check for content: the root is reused, and a root that is not a
      // FrameLayout throws ClassCastException here before any ID is checked.
      FrameLayout content = (FrameLayout) rootView;

      // Every step writes id before searching, so after a break id still names the view that was
      // not found; findViewById searches the root and all its descendants.
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      ImageWatcher imageWatcher = rootView.findViewById(id);
      if (imageWatcher == null) {
        break missingId;
      }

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
      NineGridView layoutNine = rootView.findViewById(id);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      // Kept as a plain View because it is only passed to ActionBarLayoutBinding.bind, and only
      // the resulting binding is stored.
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      // Built only after the null check, so this method never hands null to
      // ActionBarLayoutBinding.bind.
      ActionBarLayoutBinding binding_llActionBar = ActionBarLayoutBinding.bind(llActionBar);

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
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

      id = R.id.tv_send_comment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_parent;
      RelativeLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      id = R.id.video_view;
      ImageView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as content, which is why both fields point at
      // one FrameLayout.
      return new ActivityFriendCircleDetailBinding((FrameLayout) rootView, content, etComment,
          imageWatcher, ivEdit, ivPhoto, layoutNine, binding_llActionBar, llComment, llLike, parent,
          rvComment, rvLike, scrollView, tvAddress, tvContent, tvDelete, tvName, tvSendComment,
          tvTime, videoParent, videoView);
    }
    // Reached only through a break. Lookups stop at the first gap, so a layout missing both
    // tv_name and tv_time reports only tv_name, since tv_name is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
