/*
 * Wraps the fragment_main0 layout so callers reach its share icon, list, refresh layout, message
 * and search containers and status-height view through typed fields instead of repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind, which resolves each required
 * child once and passes them to the private constructor. bind can also be called directly on a
 * tree that was inflated elsewhere. The root must be a LinearLayout.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentMain0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final View viewStatusHeight;

  private FragmentMain0Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull HRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlSearch,
      @NonNull View viewStatusHeight) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlMsg = rlMsg;
    this.rlSearch = rlSearch;
    this.viewStatusHeight = viewStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain0Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the view that was
    // absent; e.g. if iv_share and recyclerView are found but refreshLayout is not, id is
    // R.id.refreshLayout and the message carries that resource name.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.view_statusHeight;
      View viewStatusHeight = rootView.findViewById(id);
      if (viewStatusHeight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new FragmentMain0Binding((LinearLayout) rootView, ivShare, recyclerView, refreshLayout,
          rlMsg, rlSearch, viewStatusHeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
