/*
 * Binds the fragment_main0_search1 layout: a FrameLayout root holding an alpha scroll view, a
 * scrolling container, a list inside a refresh layout, back and right icons in a bar, and an
 * included bar layout exposed as its own binding. inflate builds the tree and calls bind, which
 * resolves each required child in a fixed order, builds the nested binding for the included bar
 * and fills the private constructor. The root also serves as the content field.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.friendcircle.ObservableAlphaScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentMain0Search1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionBar1;

  /**
   * Same object as the root view; bind takes it from the root instead of looking it up by id, so
   * it is never reported as missing.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivActionRight1;

  @NonNull
  public final ImageView ivBack1;

  /**
   * Nested binding that gives access to the included layout's own children.
   */
  @NonNull
  public final ActionBarLayout2Binding llActionBar;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableAlphaScrollView scrollView;

  private FragmentMain0Search1Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionBar1, @NonNull FrameLayout content,
      @NonNull ImageView ivActionRight1, @NonNull ImageView ivBack1,
      @NonNull ActionBarLayout2Binding llActionBar, @NonNull LinearLayout llScroll,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ObservableAlphaScrollView scrollView) {
    this.rootView = rootView;
    this.actionBar1 = actionBar1;
    this.content = content;
    this.ivActionRight1 = ivActionRight1;
    this.ivBack1 = ivBack1;
    this.llActionBar = llActionBar;
    this.llScroll = llScroll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain0Search1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain0Search1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main0_search1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain0Search1Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.action_bar1;
      RelativeLayout actionBar1 = rootView.findViewById(id);
      if (actionBar1 == null) {
        break missingId;
      }

      // This cast runs after action_bar1 is checked, so a root that is not a FrameLayout throws a
      // ClassCastException here, before any later view is checked.
      FrameLayout content = (FrameLayout) rootView;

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
      // Looked up as a plain View because only its subtree is needed; checking for null first
      // means a missing include is reported under ll_action_bar.
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's children starting from this view.
      ActionBarLayout2Binding binding_llActionBar = ActionBarLayout2Binding.bind(llActionBar);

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

      return new FragmentMain0Search1Binding((FrameLayout) rootView, actionBar1, content,
          ivActionRight1, ivBack1, binding_llActionBar, llScroll, recyclerView, refreshLayout,
          scrollView);
    }
    // The id left by the break names the first absent view; e.g. if only scroll_view is missing,
    // every earlier lookup succeeds and the message names scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
