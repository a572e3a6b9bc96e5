/*
 * Binds the activity_main4_collect_search layout. It holds the title bar, back, cancel_btn and
 * search image views, a cancel text view, the edt input, an HRecyclerView and a
 * SmartRefreshLayout. Both inflate overloads create the tree detached and delegate to bind. bind
 * looks up all eight children in field order and throws with the first absent id, so a returned
 * binding never holds a null reference.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Final class with only final fields; the set of views is fixed once bind returns.
 */
public final class ActivityMain4CollectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a layout lacking back reports back even if other ids are also
   * absent.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText edt;

  /**
   * Must be an HRecyclerView or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView search;

  /**
   * Private; bind is the only path that builds an instance, and only with every view found.
   */
  private ActivityMain4CollectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView cancel,
      @NonNull ImageView cancelBtn, @NonNull EditText edt, @NonNull HRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView search) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitle = baseTitle;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.edt = edt;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4CollectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4CollectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attachToRoot is false; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_main4_collect_search, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent is not guarded and fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4CollectSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the eight lookups updates id first; e.g. if only edt is absent, back, baseTitle,
    // cancel and cancel_btn succeed and id holds R.id.edt.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar's own binding is made here, between the back and cancel lookups, in field
      // order.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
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

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the argument order must match the private constructor's
      // parameters.
      return new ActivityMain4CollectSearchBinding((LinearLayout) rootView, back, binding_baseTitle,
          cancel, cancelBtn, edt, recyclerView, refreshLayout, search);
    }
    // Reached only after a break; the resource name makes the message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
