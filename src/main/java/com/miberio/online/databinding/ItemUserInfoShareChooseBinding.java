/*
 * Gives typed access to the views of a selectable user row in a share picker, which has a
 * RelativeLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * finds the checkbox, header, inner layout and name once and stores them in final fields; getRoot
 * returns the root for adding the row to a list or container.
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

public final class ItemUserInfoShareChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  private ItemUserInfoShareChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView header, @NonNull LinearLayout layout,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.header = header;
    this.layout = layout;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters, with attach set to false, and the add
   * happens below; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ItemUserInfoShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoShareChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups go in field order, and the first one that returns null ends the block so only its ID
    // is reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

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

      // Every child has been found by now; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemUserInfoShareChooseBinding((RelativeLayout) rootView, checkbox, header, layout,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
