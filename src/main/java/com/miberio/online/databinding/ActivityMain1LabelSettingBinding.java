/*
 * Inflates the activity_main1_label_setting layout, or wraps a view already inflated from it, and
 * exposes its FrameLayout root and ten descendants as final fields: a nested title binding, an
 * HRecyclerView inside a SmartRefreshLayout, and a bottom bar with select-all and delete controls.
 * Either inflate overload leads to bind, which finds every required id in a fixed order and only
 * then calls the private constructor. A failed lookup stops binding with a NullPointerException
 * naming the first absent id. The instance holds no state beyond these references.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMain1LabelSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addMember;

  /**
   * Produced in bind by passing the view with id baseTitle to ActionBarLayoutBinding.bind.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout chooseAll;

  @NonNull
  public final ImageView chooseAllImg;

  @NonNull
  public final TextView chooseAllTv;

  @NonNull
  public final TextView chooseDelete;

  @NonNull
  public final TextView name;

  /**
   * HRecyclerView comes from the com.miberio.myrecyclerview package; bind checks only that a view
   * with id recyclerView exists and matches this type.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMain1LabelSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addMember, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull LinearLayout bottom, @NonNull LinearLayout chooseAll,
      @NonNull ImageView chooseAllImg, @NonNull TextView chooseAllTv,
      @NonNull TextView chooseDelete, @NonNull TextView name, @NonNull HRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addMember = addMember;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.chooseAll = chooseAll;
    this.chooseAllImg = chooseAllImg;
    this.chooseAllTv = chooseAllTv;
    this.chooseDelete = chooseDelete;
    this.name = name;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1LabelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1LabelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so a given parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_main1_label_setting, parent, false);
    // Manual attaching; a true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1LabelSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first and breaks on null, so the message names the earliest missing view
    // in the sequence add_member, baseTitle, bottom, choose_all, choose_all_img, choose_all_tv,
    // choose_delete, name, recyclerView, refreshLayout. A view found under an id but of another
    // class fails with ClassCastException at its assignment instead.
    missingId: {
      id = R.id.add_member;
      LinearLayout addMember = rootView.findViewById(R.id.add_member);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.choose_all;
      LinearLayout chooseAll = rootView.findViewById(R.id.choose_all);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.choose_all_img;
      ImageView chooseAllImg = rootView.findViewById(R.id.choose_all_img);
      if (chooseAllImg == null) {
        break missingId;
      }

      id = R.id.choose_all_tv;
      TextView chooseAllTv = rootView.findViewById(R.id.choose_all_tv);
      if (chooseAllTv == null) {
        break missingId;
      }

      id = R.id.choose_delete;
      TextView chooseDelete = rootView.findViewById(R.id.choose_delete);
      if (chooseDelete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityMain1LabelSettingBinding((FrameLayout) rootView, addMember,
          binding_baseTitle, bottom, chooseAll, chooseAllImg, chooseAllTv, chooseDelete, name,
          recyclerView, refreshLayout);
    }
    // Only runs after a break; resolves the stored numeric id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
