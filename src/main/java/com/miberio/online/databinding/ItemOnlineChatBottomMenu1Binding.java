/*
 * Binds the item_online_chat_bottom_menu1 layout, whose root is a FrameLayout, to typed fields for
 * album, img, title and menuHeight. inflate creates the views and passes the root to bind, which
 * looks up album, img and title by id and fails on the first missing one. menuHeight is not looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatBottomMenu1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout album;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout menuHeight;

  @NonNull
  public final TextView title;

  private ItemOnlineChatBottomMenu1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout album, @NonNull ImageView img, @NonNull FrameLayout menuHeight,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.img = img;
    this.menuHeight = menuHeight;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatBottomMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatBottomMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching only follows when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_online_chat_bottom_menu1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatBottomMenu1Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.album;
      LinearLayout album = (LinearLayout) rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // No lookup and no id change happen here because menuHeight is the root view cast directly,
      // so it can never be the missing view.
      FrameLayout menuHeight = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Both this cast and the one above require the root to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new ItemOnlineChatBottomMenu1Binding((FrameLayout) rootView, album, img, menuHeight,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
