/*
 * Keeps typed references to the right map chat item layout: address and num text, checkbox,
 * avatar, map container, read label and the root. The inflate methods build the tree and call
 * bind. bind resolves each child by ID in a fixed order and stops with a NullPointerException
 * naming the first one absent. So an instance exists only for a complete layout.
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

public final class ItemOnlineChatRightMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout mapView;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  /**
   * Private, so bind is the only way to get an instance, and every field here has passed its null
   * check.
   */
  private ItemOnlineChatRightMapBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView checkbox, @NonNull ImageView ivPhoto, @NonNull LinearLayout mapView,
      @NonNull TextView num, @NonNull LinearLayout parent, @NonNull TextView read) {
    this.rootView = rootView;
    this.address = address;
    this.checkbox = checkbox;
    this.ivPhoto = ivPhoto;
    this.mapView = mapView;
    this.num = num;
    this.parent = parent;
    this.read = read;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatRightMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, if asked, happens by addView below, which
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_online_chat_right_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightMapBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id at the view just looked up and found absent. If both
    // address and num are missing, address is reported because it is checked first.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.map_view;
      LinearLayout mapView = (LinearLayout) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // The root is used directly as parent; this throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = (TextView) rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      return new ItemOnlineChatRightMapBinding((LinearLayout) rootView, address, checkbox, ivPhoto,
          mapView, num, parent, read);
    }
    // The message carries the full resource name; for example, a missing map_view gives a message
    // ending in id/map_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
