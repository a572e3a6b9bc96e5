/*
 * Binds a RelativeLayout-rooted item that holds two images, one of them under the delete ID, so
 * callers can reach both without their own lookups. inflate always routes through bind, which
 * checks the two IDs in order and throws on the first absent one rather than returning a partial
 * binding.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemFriendCircleAdd1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  private ItemFriendCircleAdd1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCircleAdd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleAdd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_friend_circle_add1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleAdd1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after both
      // children were found.
      return new ItemFriendCircleAdd1Binding((RelativeLayout) rootView, delete, img);
    }
    // If delete is missing, id still equals R.id.delete, because the assignment for img was never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
