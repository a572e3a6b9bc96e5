/*
 * Wraps a single-image item layout so its one child, found under the add ID, is reachable through
 * a typed field. inflate builds the layout and defers to bind, which returns a binding only when
 * that child exists.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemFriendCircleAdd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  private ItemFriendCircleAdd2Binding(@NonNull LinearLayout rootView, @NonNull ImageView add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCircleAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the attach branch is skipped and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_circle_add2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleAdd2Binding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // Reached only when add was found; the root must also be a LinearLayout for the cast to
      // pass.
      return new ItemFriendCircleAdd2Binding((LinearLayout) rootView, add);
    }
    // The only way here is the single break, so the message always names the add ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
