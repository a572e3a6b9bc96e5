/*
 * Gives typed access to the root and the cancel, qr and save children of the dialog_main4_customer
 * layout. Inflating sends the new tree to bind, which looks up the three IDs in that order. bind
 * builds the instance only when all three exist; otherwise it throws, naming the first absent one.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * A view binding for the XML layout {@code R.layout.dialog_main4_customer}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain4CustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView save;

  private DialogMain4CustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView qr, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.qr = qr;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain4CustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain4CustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. attachToRoot is false, so the same root is bound
    // whether or not it ends up attached.
    View root = inflater.inflate(R.layout.dialog_main4_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMain4CustomerBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = rootView.findViewById(id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      return new DialogMain4CustomerBinding((LinearLayout) rootView, cancel, qr, save);
    }
    // Example: if cancel is found but qr is not, id equals R.id.qr here and the exception names
    // qr. save is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
