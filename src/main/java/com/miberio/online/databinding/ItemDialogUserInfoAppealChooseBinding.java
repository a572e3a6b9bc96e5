/*
 * Binds R.layout.item_dialog_user_info_appeal_choose, whose LinearLayout root holds a TextView
 * that bind finds by ID. bind needs only that one lookup. parent is not searched for; it is the
 * root view itself, cast to LinearLayout, so getRoot() and parent return the same object.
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

public final class ItemDialogUserInfoAppealChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choose;

  /**
   * The same object as rootView, set in bind. It is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  private ItemDialogUserInfoAppealChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView choose, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.choose = choose;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogUserInfoAppealChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogUserInfoAppealChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_user_info_appeal_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogUserInfoAppealChooseBinding bind(@NonNull View rootView) {
    // choose is the only view that can be missing, so any exception thrown here names that ID.
    int id;
    missingId: {
      id = R.id.choose;
      TextView choose = rootView.findViewById(R.id.choose);
      if (choose == null) {
        break missingId;
      }

      // Taken directly from the root rather than found by ID, so it can never be null and never
      // triggers the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemDialogUserInfoAppealChooseBinding((LinearLayout) rootView, choose, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
