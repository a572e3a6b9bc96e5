/*
 * Binds the four child views of the item_main0_choose_group layout, whose root is a LinearLayout,
 * to final fields. inflate creates the tree and passes its root to bind, which finds header,
 * layout, nickname and underline in that order and throws a NullPointerException naming the first
 * one that is absent.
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

public final class ItemMain0ChooseGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nickname;

  /**
   * Typed as plain View, so whatever view class carries the id underline passes the lookup.
   */
  @NonNull
  public final View underline;

  private ItemMain0ChooseGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull LinearLayout layout, @NonNull TextView nickname, @NonNull View underline) {
    this.rootView = rootView;
    this.header = header;
    this.layout = layout;
    this.nickname = nickname;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain0ChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain0ChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the root itself with parent-derived
    // LayoutParams; attaching happens below.
    View root = inflater.inflate(R.layout.item_main0_choose_group, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain0ChooseGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight to the throw below, leaving later ids unchecked.
    missingId: {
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

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, else ClassCastException.
      return new ItemMain0ChooseGroupBinding((LinearLayout) rootView, header, layout, nickname,
          underline);
    }
    // For example a missing nickname gives a message ending in id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
