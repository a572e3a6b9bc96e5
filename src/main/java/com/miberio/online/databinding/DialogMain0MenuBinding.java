/*
 * Gives typed access to the root and the three operate children of the dialog_main0_menu layout.
 * Inflation goes through the three-argument inflate, which hands the tree to bind. bind searches
 * for operate1, operate2 and operate3 in that order. It either returns an instance holding all
 * three or throws for the first one that is absent.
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
 * A view binding for the XML layout {@code R.layout.dialog_main0_menu}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain0MenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout operate1;

  @NonNull
  public final LinearLayout operate2;

  @NonNull
  public final LinearLayout operate3;

  private DialogMain0MenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout operate1,
      @NonNull LinearLayout operate2, @NonNull LinearLayout operate3) {
    this.rootView = rootView;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.operate3 = operate3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain0MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain0MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive the root's layout params from it. Passing false
    // here leaves attaching to the flag checked next.
    View root = inflater.inflate(R.layout.dialog_main0_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMain0MenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(id);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.operate2;
      LinearLayout operate2 = rootView.findViewById(id);
      if (operate2 == null) {
        break missingId;
      }

      id = R.id.operate3;
      LinearLayout operate3 = rootView.findViewById(id);
      if (operate3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogMain0MenuBinding((LinearLayout) rootView, operate1, operate2, operate3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
