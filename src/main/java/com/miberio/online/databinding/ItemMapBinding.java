/*
 * Exposes the address, mileage, num and view1 TextViews and the choose ImageView of the item_map
 * layout, under a LinearLayout root. inflate builds the view tree and calls bind. bind searches
 * the five ids in declaration order and stops at the first one not found, so either all five
 * fields are filled or no binding is created.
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

public final class ItemMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView view1;

  private ItemMapBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView choose, @NonNull TextView mileage, @NonNull TextView num,
      @NonNull TextView view1) {
    this.rootView = rootView;
    this.address = address;
    this.choose = choose;
    this.mileage = mileage;
    this.num = num;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to compute layout parameters; attaching is left to the explicit
    // addView, done only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // If address and choose exist but mileage does not, the break leaves id at R.id.mileage, and
    // num and view1 are never looked up.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.choose;
      ImageView choose = (ImageView) rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = (TextView) rootView.findViewById(id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is cast to TextView, so a view under this id that is not a TextView throws
      // ClassCastException.
      TextView view1 = (TextView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemMapBinding((LinearLayout) rootView, address, choose, mileage, num, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
