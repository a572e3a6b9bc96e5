/*
 * Binds the emote2_img and select ImageViews of the item_online_chat_emote2 layout under its
 * RelativeLayout root. inflate creates the views and passes the root to bind, which finds
 * emote2_img and then select. The first missing view stops the search and is reported by resource
 * name in a NullPointerException.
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

public final class ItemOnlineChatEmote2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emote2Img;

  @NonNull
  public final ImageView select;

  private ItemOnlineChatEmote2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emote2Img, @NonNull ImageView select) {
    this.rootView = rootView;
    this.emote2Img = emote2Img;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatEmote2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatEmote2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout parameters; the view joins parent only through the
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_chat_emote2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatEmote2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.emote2_img;
      ImageView emote2Img = (ImageView) rootView.findViewById(id);
      if (emote2Img == null) {
        break missingId;
      }

      // Reached only after emote2_img was found, so a break here leaves id as R.id.select.
      id = R.id.select;
      ImageView select = (ImageView) rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemOnlineChatEmote2Binding((RelativeLayout) rootView, emote2Img, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
