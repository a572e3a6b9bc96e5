/*
 * Binds the right_name chat item layout to typed fields: checkbox, header and avatar images, name
 * container, nickname text and read label. bind looks up each child under the root and throws a
 * NullPointerException naming the first missing ID. Both inflate methods simply create the tree
 * and delegate to bind, and the resulting holder's fields never change.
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

public final class ItemOnlineChatRightNameBinding implements ViewBinding {
  /**
   * Same object as parent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  private ItemOnlineChatRightNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView header, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout nameView, @NonNull TextView nickname, @NonNull LinearLayout parent,
      @NonNull TextView read) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.header = header;
    this.ivPhoto = ivPhoto;
    this.nameView = nameView;
    this.nickname = nickname;
    this.parent = parent;
    this.read = read;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters on the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatRightNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_online_chat_right_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightNameBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the missing child.
    // header is checked before iv_photo, so header is reported if both are absent.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = (ImageView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.name_view;
      LinearLayout nameView = (LinearLayout) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException for any root that
      // is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = (TextView) rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      return new ItemOnlineChatRightNameBinding((LinearLayout) rootView, checkbox, header, ivPhoto,
          nameView, nickname, parent, read);
    }
    // getResourceName expands the ID, so a missing nickname gives a message ending in id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
