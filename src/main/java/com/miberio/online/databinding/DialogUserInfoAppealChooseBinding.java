/*
 * Binds a dialog layout whose LinearLayout root holds two TextViews and an HRecyclerView, each
 * exposed as a final field. Inflation always ends in bind, which finds the three ids in order and
 * throws a NullPointerException naming the first absent one. A returned object therefore never has
 * a null field.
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

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;

public final class DialogUserInfoAppealChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  /**
   * Assigned from a lookup typed as HRecyclerView, so the view carrying this id must be that type
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  private DialogUserInfoAppealChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView commit, @NonNull HRecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoAppealChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoAppealChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added afterward when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_info_appeal_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoAppealChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is cancel, commit, recyclerView; if only recyclerView is absent, id holds
      // R.id.recyclerView when the block is left.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogUserInfoAppealChooseBinding((LinearLayout) rootView, cancel, commit,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
