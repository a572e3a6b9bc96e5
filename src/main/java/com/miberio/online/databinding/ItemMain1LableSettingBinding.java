/*
 * Binds the five child views of the item_main1_lable_setting layout, rooted in a LinearLayout, to
 * final fields. inflate builds the tree and bind finds checkbox, header, name, new_friend and
 * underline in that order, creating the object only when all five are present and otherwise
 * throwing a NullPointerException naming the first absent id.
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

public final class ItemMain1LableSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView name;

  /**
   * Bound from the layout id new_friend; the field name is that id turned into camel case.
   */
  @NonNull
  public final LinearLayout newFriend;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View underline;

  private ItemMain1LableSettingBinding(@NonNull LinearLayout rootView,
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
  public static ItemMain1LableSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are left unapplied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain1LableSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching LayoutParams; false makes the call return the root
    // instead of parent.
    View root = inflater.inflate(R.layout.item_main1_lable_setting, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain1LableSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block for the throw, so ids after the failing one are never searched.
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

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_friend;
      LinearLayout newFriend = rootView.findViewById(id);
      if (newFriend == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the cast requires a LinearLayout root.
      return new ItemMain1LableSettingBinding((LinearLayout) rootView, checkbox, header, name,
          newFriend, underline);
    }
    // A missing new_friend yields a message ending in id/new_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
