/*
 * Gives typed access to the activity_main2_demand_hall_setting layout. Under a LinearLayout root
 * sit a title bar and two pairs of a LinearLayout and a TextView: choose1 with choose1Tv, and
 * choose2 with choose2Tv. The inflate overloads build the tree and hand the root to bind. bind
 * finds the five views in order, wraps the title view in an ActionBarLayoutBinding, and constructs
 * the binding only when none is missing.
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

import com.miberio.online.R;

public final class ActivityMain2DemandHallSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * choose1 and choose1Tv are found from the root by separate IDs, choose1 and choose1_tv. bind
   * does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout choose1;

  @NonNull
  public final TextView choose1Tv;

  @NonNull
  public final LinearLayout choose2;

  @NonNull
  public final TextView choose2Tv;

  private ActivityMain2DemandHallSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout choose1,
      @NonNull TextView choose1Tv, @NonNull LinearLayout choose2, @NonNull TextView choose2Tv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.choose1 = choose1;
    this.choose1Tv = choose1Tv;
    this.choose2 = choose2;
    this.choose2Tv = choose2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2DemandHallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2DemandHallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent-derived layout parameters on the root. Attaching
    // happens below only on request and then assumes parent is non-null.
    View root = inflater.inflate(R.layout.activity_main2_demand_hall_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2DemandHallSettingBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups go baseTitle, choose1, choose1_tv, choose2, choose2_tv. If choose1_tv and choose2
    // were both absent, the exception would name choose1_tv, because the break happens at the
    // first null.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.choose1;
      LinearLayout choose1 = rootView.findViewById(id);
      if (choose1 == null) {
        break missingId;
      }

      id = R.id.choose1_tv;
      TextView choose1Tv = rootView.findViewById(id);
      if (choose1Tv == null) {
        break missingId;
      }

      id = R.id.choose2;
      LinearLayout choose2 = rootView.findViewById(id);
      if (choose2 == null) {
        break missingId;
      }

      id = R.id.choose2_tv;
      TextView choose2Tv = rootView.findViewById(id);
      if (choose2Tv == null) {
        break missingId;
      }

      return new ActivityMain2DemandHallSettingBinding((LinearLayout) rootView, binding_baseTitle,
          choose1, choose1Tv, choose2, choose2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
