/*
 * Binds the label-setting layout, a LinearLayout root with an add-label row, a nested title bar
 * and an HRecyclerView, to final typed fields. The two inflate overloads inflate the layout and
 * pass the root to bind. bind checks add_label, baseTitle and recyclerView in that order. It
 * returns an instance only if all three are found; otherwise it throws a NullPointerException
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

public final class ActivityUserInfoSetLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLabel;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * Exposed directly; this binding does not configure the list.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  /**
   * Private, so each instance comes from bind with every reference checked.
   */
  private ActivityUserInfoSetLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLabel, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull HRecyclerView recyclerView) {
    this.rootView = rootView;
    this.addLabel = addLabel;
    this.baseTitle = baseTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoSetLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSetLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_set_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSetLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Unlike the sibling bindings, add_label is checked before baseTitle, so a layout missing both
    // reports add_label.
    missingId: {
      id = R.id.add_label;
      LinearLayout addLabel = rootView.findViewById(id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // If this nested bind throws, recyclerView is never looked up.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityUserInfoSetLabelBinding((LinearLayout) rootView, addLabel,
          binding_baseTitle, recyclerView);
    }
    // Example: with only recyclerView missing, id is R.id.recyclerView and the exception message
    // ends in package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
