/*
 * Maps the item_main4_notices layout onto an ImageView, a plain View, two TextViews and the
 * LinearLayout root. inflate creates the views and then calls bind. bind looks up img, read, time
 * and title in sequence and throws if any is absent, so a returned binding always has all four
 * set.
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

public final class ItemMain4NoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View read;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemMain4NoticesBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull View read, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.read = read;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain4NoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain4NoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives correct layout parameters without attaching; addView below
    // does the attaching only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main4_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain4NoticesBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.read;
      // read is kept as a plain View with no cast, so any widget type carrying this id is
      // accepted.
      View read = rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new ItemMain4NoticesBinding((LinearLayout) rootView, img, read, time, title);
    }
    // Reached only through a break; getResourceName converts the stored id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
