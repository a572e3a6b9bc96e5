/*
 * Gives typed access to the views of the user info row for a shared circle entry, which has a
 * RelativeLayout root. An inflate overload creates the layout and hands the root to bind. bind
 * looks up the four children once and stores them in final fields; getRoot returns the root for
 * placing the row in a container.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemUserInfoSameCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Held as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private ItemUserInfoSameCircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView header,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull View underline) {
    this.rootView = rootView;
    this.header = header;
    this.layout = layout;
    this.name = name;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoSameCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters to the inflater, but attaching is done separately below;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemUserInfoSameCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_same_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoSameCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Each ID is looked up in turn, and the first one missing jumps past the constructor to the
    // error, naming only that ID.
    missingId: {
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // All four children were found, so only the root cast is left, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemUserInfoSameCircleBinding((RelativeLayout) rootView, header, layout, name,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
