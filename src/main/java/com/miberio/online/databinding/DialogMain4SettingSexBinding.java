/*
 * Gives typed access to the root and two LinearLayout children of the dialog_main4_setting_sex
 * layout. Inflation hands the tree to bind, which requires both tv_select1 and tv_select2 to be
 * present. bind returns an instance holding them, or throws for the first one missing.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * A view binding for the XML layout {@code R.layout.dialog_main4_setting_sex}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain4SettingSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvSelect1;

  @NonNull
  public final LinearLayout tvSelect2;

  private DialogMain4SettingSexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvSelect1, @NonNull LinearLayout tvSelect2) {
    this.rootView = rootView;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain4SettingSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain4SettingSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main4_setting_sex, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMain4SettingSexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when both IDs are absent only tv_select1 is reported.
    missingId: {
      id = R.id.tv_select1;
      LinearLayout tvSelect1 = rootView.findViewById(id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      LinearLayout tvSelect2 = rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      return new DialogMain4SettingSexBinding((LinearLayout) rootView, tvSelect1, tvSelect2);
    }
    // getResourceName resolves id through the root's resources into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
