/*
 * Gives typed access to seven views of the activity_main4_balance layout: the nested title
 * binding, an HRecyclerView, a SmartRefreshLayout, a CollapsingToolbarLayout and three text views.
 * The inflate methods produce the tree and hand the root to bind. bind checks the IDs in a fixed
 * order and either returns a full binding or throws, naming the first absent ID. Nothing is looked
 * up again after bind, so views added later cannot be reached through these fields.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMain4BalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithDrawal;

  private ActivityMain4BalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull HRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvRecharge, @NonNull TextView tvWithDrawal) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAccountBalance = tvAccountBalance;
    this.tvRecharge = tvRecharge;
    this.tvWithDrawal = tvWithDrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ActivityMain4BalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4BalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main4_balance, parent, false);
    // Requires a non-null parent when true; otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4BalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first. If the block is left early, this names the view that
    // was missing, not the last one that was found.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.recyclerView;
      HRecyclerView recyclerView = (HRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = (TextView) rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The resource entry is tv_withDrawal, with a capital D. A layout that spells it differently
      // fails here, at the last check.
      id = R.id.tv_withDrawal;
      TextView tvWithDrawal = (TextView) rootView.findViewById(id);
      if (tvWithDrawal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore throws a ClassCastException only once every ID has been found.
      return new ActivityMain4BalanceBinding((LinearLayout) rootView, binding_baseTitle,
          recyclerView, refreshLayout, toolbarLayout, tvAccountBalance, tvRecharge, tvWithDrawal);
    }
    // For example, a layout without toolbar_layout leaves id at R.id.toolbar_layout, and the
    // thrown message ends with id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
