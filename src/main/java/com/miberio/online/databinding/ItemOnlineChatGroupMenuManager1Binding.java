/*
 * Binds the checkbox and header ImageViews, the name TextView, the new_friend LinearLayout and the
 * underline View of the item_online_chat_group_menu_manager1 layout, whose root is a LinearLayout.
 * inflate creates the views and passes the root to bind. bind looks up the five ids in order and,
 * on the first miss, throws NullPointerException carrying that view's resource name, so a returned
 * binding has every field set.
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

public final class ItemOnlineChatGroupMenuManager1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout newFriend;

  @NonNull
  public final View underline;

  private ItemOnlineChatGroupMenuManager1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView header, @NonNull TextView name,
      @NonNull LinearLayout newFriend, @NonNull View underline) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.header = header;
    this.name = name;
    this.newFriend = newFriend;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatGroupMenuManager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatGroupMenuManager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent yields layout parameters only; it receives the root in the following step when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_online_chat_group_menu_manager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatGroupMenuManager1Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // If checkbox, header and name exist but new_friend does not, the break leaves id at
    // R.id.new_friend, and underline is never searched.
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

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_friend;
      // A view under new_friend that is not a LinearLayout makes this cast throw
      // ClassCastException.
      LinearLayout newFriend = (LinearLayout) rootView.findViewById(id);
      if (newFriend == null) {
        break missingId;
      }

      id = R.id.underline;
      // underline is taken as a plain View, so no cast can fail for it.
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemOnlineChatGroupMenuManager1Binding((LinearLayout) rootView, checkbox, header,
          name, newFriend, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
