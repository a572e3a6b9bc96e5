/*
 * Binds a choose-from-list layout to a nested title bar, an HRecyclerView and a
 * SmartRefreshLayout, with a LinearLayout as the root. Its fields, lookup order and failure
 * behaviour match ActivityUserInfoSameMsgBinding; only the inflated layout resource differs. bind
 * returns an instance when all three views are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityUserInfoShareChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * Exposed as the widget itself; nothing here sets an adapter.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances exist only after bind has checked all three references.
   */
  private ActivityUserInfoShareChooseBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUserInfoShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent, so attachToParent must stay false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives root its layout parameters without attaching it; the optional addView follows.
    View root = inflater.inflate(R.layout.activity_user_info_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoShareChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break carries the last assigned id, which is the one whose lookup returned null.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // baseTitle is bound before recyclerView, so an exception from this call means neither list
      // view is looked up.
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

      // The cast requires a LinearLayout root.
      return new ActivityUserInfoShareChooseBinding((LinearLayout) rootView, binding_baseTitle,
          recyclerView, refreshLayout);
    }
    // Example: with recyclerView missing, id is R.id.recyclerView, refreshLayout is never looked
    // up, and the message ends in package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
