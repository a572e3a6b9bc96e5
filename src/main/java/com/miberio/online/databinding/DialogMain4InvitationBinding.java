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
 * A view binding for the XML layout {@code R.layout.dialog_main4_invitation}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain4InvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy1;

  @NonNull
  public final TextView url;

  private DialogMain4InvitationBinding(@NonNull LinearLayout rootView, @NonNull TextView copy1,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.copy1 = copy1;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain4InvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain4InvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main4_invitation, parent, false);
    // When attaching, the root is added once here, because the inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMain4InvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // copy1 is checked before url, so when both are missing the error names copy1.
      id = R.id.copy1;
      TextView copy1 = rootView.findViewById(id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      return new DialogMain4InvitationBinding((LinearLayout) rootView, copy1, url);
    }
    // The failure is thrown as a NullPointerException, which keeps every public field of a
    // returned binding non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
