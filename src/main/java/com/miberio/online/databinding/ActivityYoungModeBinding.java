/*
 * Ties the views of the activity_young_mode layout to typed fields on a LinearLayout root. Both
 * inflate overloads read the layout and hand its root to bind. bind looks for four views in a
 * fixed order and passes them to the private constructor, so bind is the only way an instance is
 * made. The title bar is kept as an ActionBarLayoutBinding that wraps the view found under
 * baseTitle, not as a bare view. Any missing view stops binding with a NullPointerException that
 * names it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityYoungModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.baseTitle, not that view itself.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView isYong;

  @NonNull
  public final TextView youngAgreement;

  private ActivityYoungModeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull CheckBox checkbox,
      @NonNull TextView isYong, @NonNull TextView youngAgreement) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.checkbox = checkbox;
    this.isYong = isYong;
    this.youngAgreement = youngAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below still lets the parent supply layout
    // params during inflation. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_young_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar is wrapped before the later lookups, so any exception from that bind call
      // surfaces before checkbox, isYong or young_agreement are checked.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.isYong;
      TextView isYong = rootView.findViewById(id);
      if (isYong == null) {
        break missingId;
      }

      id = R.id.young_agreement;
      TextView youngAgreement = rootView.findViewById(id);
      if (youngAgreement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type throws
      // ClassCastException here even when all four views were found.
      return new ActivityYoungModeBinding((LinearLayout) rootView, binding_baseTitle, checkbox,
          isYong, youngAgreement);
    }
    // Gives the full resource name, such as com.miberio.online:id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
