/*
 * Binds the img ImageView and nickname TextView of the item_online_chat_group_menu_img layout.
 * inflate creates the views and calls bind, which looks up img and nickname and throws on the
 * first missing one. The parent field is not found by id but is the LinearLayout root itself, so
 * it and getRoot refer to the same view.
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

public final class ItemOnlineChatGroupMenuImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nickname;

  /**
   * Distinct from the ViewGroup argument of inflate, which shares this name but is the container
   * the row is inflated into.
   */
  @NonNull
  public final LinearLayout parent;

  private ItemOnlineChatGroupMenuImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView nickname, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.img = img;
    this.nickname = nickname;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatGroupMenuImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatGroupMenuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This parent is the method argument; it provides layout parameters and receives the root only
    // when attachToParent is true, which then requires it non-null.
    View root = inflater.inflate(R.layout.item_online_chat_group_menu_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatGroupMenuImgBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The root itself, with no lookup and no change to id, so it cannot trigger the error path.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemOnlineChatGroupMenuImgBinding((LinearLayout) rootView, img, nickname, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
