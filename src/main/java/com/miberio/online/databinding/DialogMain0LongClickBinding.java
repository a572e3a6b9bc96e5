/*
 * Gives typed access to the root and four child views of the dialog_main0_long_click layout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by ID in a
 * fixed order and constructs an instance only when all four are found; otherwise it throws, naming
 * the first missing ID. All fields are final, so an instance's view references never change after
 * bind returns.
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

/**
 * A view binding for the XML layout {@code R.layout.dialog_main0_long_click}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain0LongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout operate1;

  @NonNull
  public final TextView operate1Tv;

  @NonNull
  public final LinearLayout operate2;

  @NonNull
  public final TextView tvComment;

  private DialogMain0LongClickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout operate1, @NonNull TextView operate1Tv,
      @NonNull LinearLayout operate2, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.operate1 = operate1;
    this.operate1Tv = operate1Tv;
    this.operate2 = operate2;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain0LongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain0LongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main0_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMain0LongClickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(id);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.operate1_tv;
      TextView operate1Tv = rootView.findViewById(id);
      if (operate1Tv == null) {
        break missingId;
      }

      id = R.id.operate2;
      LinearLayout operate2 = rootView.findViewById(id);
      if (operate2 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      return new DialogMain0LongClickBinding((LinearLayout) rootView, operate1, operate1Tv,
          operate2, tvComment);
    }
    // Example: if operate1 and operate1_tv are present but operate2 is absent, id holds
    // R.id.operate2 here and the message names that entry. tv_comment is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
