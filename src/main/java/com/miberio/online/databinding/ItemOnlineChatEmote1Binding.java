/*
 * Binds the single emote_img ImageView of the item_online_chat_emote1 layout and its FrameLayout
 * root. inflate creates the views and calls bind, which returns a binding if emote_img is found
 * and otherwise throws NullPointerException naming it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatEmote1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emoteImg;

  private ItemOnlineChatEmote1Binding(@NonNull FrameLayout rootView, @NonNull ImageView emoteImg) {
    this.rootView = rootView;
    this.emoteImg = emoteImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatEmote1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatEmote1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters here; the root is added to it afterwards if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_chat_emote1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatEmote1Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // With just one lookup, the only way to reach the error path is a missing emote_img, so id is
    // always R.id.emote_img there.
    missingId: {
      id = R.id.emote_img;
      ImageView emoteImg = (ImageView) rootView.findViewById(id);
      if (emoteImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemOnlineChatEmote1Binding((FrameLayout) rootView, emoteImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
