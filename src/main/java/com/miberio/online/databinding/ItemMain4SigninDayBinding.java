/*
 * Binds the day TextView and the img ImageView of the item_main4_signin_day layout, whose root is
 * a LinearLayout. inflate creates the views and calls bind, which looks up day and then img. bind
 * throws a NullPointerException naming the first missing view; otherwise it returns a binding
 * holding both.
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

public final class ItemMain4SigninDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView img;

  private ItemMain4SigninDayBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.day = day;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain4SigninDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain4SigninDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching waits for the check below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main4_signin_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain4SigninDayBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // With day present but img absent, id equals R.id.img when the break runs, so the message
    // names img.
    missingId: {
      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemMain4SigninDayBinding((LinearLayout) rootView, day, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
