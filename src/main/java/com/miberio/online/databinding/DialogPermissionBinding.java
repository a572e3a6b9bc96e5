/*
 * Binds a dialog layout whose root is a ConstraintLayout holding four TextViews. inflate creates
 * the views and passes the root to bind, which finds the four ids in a set order. The object is
 * built only once all four are found; otherwise a NullPointerException names the first missing
 * one.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPermissionCancel;

  @NonNull
  public final TextView tvPermissionConfirm;

  @NonNull
  public final TextView tvPermissionContent;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView2,
      @NonNull TextView tvPermissionCancel, @NonNull TextView tvPermissionConfirm,
      @NonNull TextView tvPermissionContent) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionConfirm = tvPermissionConfirm;
    this.tvPermissionContent = tvPermissionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params at this point. The root is attached separately,
    // so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked from textView2 through tv_permission_content, and the first one that
      // findViewById cannot find under the root stops the search and is the one reported.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_cancel;
      TextView tvPermissionCancel = rootView.findViewById(id);
      if (tvPermissionCancel == null) {
        break missingId;
      }

      id = R.id.tv_permission_confirm;
      TextView tvPermissionConfirm = rootView.findViewById(id);
      if (tvPermissionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      TextView tvPermissionContent = rootView.findViewById(id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogPermissionBinding((ConstraintLayout) rootView, textView2, tvPermissionCancel,
          tvPermissionConfirm, tvPermissionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
