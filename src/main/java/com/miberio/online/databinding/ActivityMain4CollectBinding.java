/*
 * Binds the activity_main4_collect layout, whose three required children are a title bar, an
 * HRecyclerView and a SmartRefreshLayout. Both inflate overloads build the tree detached and pass
 * it to bind. bind resolves each id, wraps the title in ActionBarLayoutBinding, and throws naming
 * the first absent id, so every field of a returned instance is set.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMain4CollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * Typed as HRecyclerView, so the view under R.id.recyclerView must be that class or a subclass,
   * or the typed findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMain4CollectBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull HRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4CollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4CollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root itself comes back and goes to bind.
    View root = inflater.inflate(R.layout.activity_main4_collect, parent, false);
    if (attachToParent) {
      // parent must be non-null here; inflate did not attach, so this is the only attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4CollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With baseTitle present but recyclerView absent, the block exits at the second check and the
    // message names recyclerView.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped here, only after its null check.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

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

      // Requires a LinearLayout root; any other root type fails this cast.
      return new ActivityMain4CollectBinding((LinearLayout) rootView, binding_baseTitle,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
