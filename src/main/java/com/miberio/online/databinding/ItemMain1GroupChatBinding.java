/*
 * Binds the seven child views of the item_main1_group_chat layout to final fields; unlike most of
 * these row bindings the root is a RelativeLayout, and getRoot returns it with that type. inflate
 * builds the tree and bind finds checkbox, header, layout, letter, letterlayout, name and
 * underline in that order. All seven must be present; the first absent id stops the search and
 * throws a NullPointerException naming it.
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

public final class ItemMain1GroupChatBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView letter;

  @NonNull
  public final LinearLayout letterlayout;

  @NonNull
  public final TextView name;

  /**
   * Plain View type, so any view class under the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private ItemMain1GroupChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageView header, @NonNull LinearLayout layout, @NonNull TextView letter,
      @NonNull LinearLayout letterlayout, @NonNull TextView name, @NonNull View underline) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.header = header;
    this.layout = layout;
    this.letter = letter;
    this.letterlayout = letterlayout;
    this.name = name;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain1GroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain1GroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root, while false makes the call return the
    // root rather than parent.
    View root = inflater.inflate(R.layout.item_main1_group_chat, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain1GroupChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return, so only the first of the seven ids that is missing is
    // reported.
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

      id = R.id.letter;
      TextView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.letterlayout;
      LinearLayout letterlayout = rootView.findViewById(id);
      if (letterlayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed; this cast throws ClassCastException if the root
      // is a LinearLayout or any other non-RelativeLayout view.
      return new ItemMain1GroupChatBinding((RelativeLayout) rootView, checkbox, header, layout,
          letter, letterlayout, name, underline);
    }
    // For instance a missing letterlayout gives a message ending in id/letterlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
