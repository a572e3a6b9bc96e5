/*
 * Binds the dialog_agreement layout, whose root is a ConstraintLayout, to four TextView fields. A
 * caller either inflates the layout through an inflate overload or passes an already inflated root
 * to bind. Both routes end in bind, which looks up the four ids in declared order and calls the
 * private constructor only when all of them are present. The fields are final and set once, so a
 * binding points at the same views for its whole life. A missing id ends binding with a
 * NullPointerException that carries that id's resource name.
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

public final class DialogAgreementBinding implements ViewBinding {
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

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView2,
      @NonNull TextView tvPermissionCancel, @NonNull TextView tvPermissionConfirm,
      @NonNull TextView tvPermissionContent) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionConfirm = tvPermissionConfirm;
    this.tvPermissionContent = tvPermissionContent;
  }

  /**
   * Returns the exact view that bind received, typed as the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // If tv_permission_cancel is absent, textView2 has already been found, id now holds
      // R.id.tv_permission_cancel, and tv_permission_confirm and tv_permission_content are never
      // searched.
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

      // The downcast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new DialogAgreementBinding((ConstraintLayout) rootView, textView2, tvPermissionCancel,
          tvPermissionConfirm, tvPermissionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
