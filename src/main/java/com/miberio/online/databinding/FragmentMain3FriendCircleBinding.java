/*
 * Binds the fragment_main3_friend_circle layout: a FrameLayout root holding an alpha scroll view
 * with a scrolling container, a list in a refresh layout, an ImageWatcher view, a comment row with
 * an EditText and a send TextView, and a bar with back and right icons plus an included bar
 * exposed as its own binding. inflate builds the tree and hands it to bind, which looks up twelve
 * children in a fixed order, builds the nested bar binding and fills the private constructor. The
 * root itself fills the content field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.friendcircle.ObservableAlphaScrollView;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentMain3FriendCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionBar1;

  /**
   * Same object as the root view; bind assigns it from the root without an id lookup, so it is
   * never reported as missing.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final ImageView ivActionRight1;

  @NonNull
  public final ImageView ivBack1;

  /**
   * Nested binding built from the ll_action_bar view, giving access to the included layout's own
   * children.
   */
  @NonNull
  public final ActionBarLayout2Binding llActionBar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableAlphaScrollView scrollView;

  @NonNull
  public final TextView tvSendComment;

  private FragmentMain3FriendCircleBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionBar1, @NonNull FrameLayout content, @NonNull EditText etComment,
      @NonNull ImageWatcher imageWatcher, @NonNull ImageView ivActionRight1,
      @NonNull ImageView ivBack1, @NonNull ActionBarLayout2Binding llActionBar,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llScroll,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ObservableAlphaScrollView scrollView, @NonNull TextView tvSendComment) {
    this.rootView = rootView;
    this.actionBar1 = actionBar1;
    this.content = content;
    this.etComment = etComment;
    this.imageWatcher = imageWatcher;
    this.ivActionRight1 = ivActionRight1;
    this.ivBack1 = ivBack1;
    this.llActionBar = llActionBar;
    this.llComment = llComment;
    this.llScroll = llScroll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain3FriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain3FriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main3_friend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain3FriendCircleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Each step records its id before searching, so a break leaves id on the first absent view;
    // e.g. if everything up to scroll_view is found but tv_send_comment is not, the message names
    // tv_send_comment.
    missingId: {
      id = R.id.action_bar1;
      RelativeLayout actionBar1 = rootView.findViewById(id);
      if (actionBar1 == null) {
        break missingId;
      }

      // This cast runs after only action_bar1 is checked, so a root that is not a FrameLayout
      // throws a ClassCastException here, ahead of any missing-view report for later ids.
      FrameLayout content = (FrameLayout) rootView;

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

      id = R.id.iv_action_right1;
      ImageView ivActionRight1 = rootView.findViewById(id);
      if (ivActionRight1 == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = rootView.findViewById(id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      // Looked up as a plain View and checked for null first, so a missing include is reported
      // here under ll_action_bar.
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's children starting from this view.
      ActionBarLayout2Binding binding_llActionBar = ActionBarLayout2Binding.bind(llActionBar);

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = rootView.findViewById(id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableAlphaScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The root is passed both as the binding's root and through content, so the two fields refer
      // to the same view.
      return new FragmentMain3FriendCircleBinding((FrameLayout) rootView, actionBar1, content,
          etComment, imageWatcher, ivActionRight1, ivBack1, binding_llActionBar, llComment,
          llScroll, recyclerView, refreshLayout, scrollView, tvSendComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
