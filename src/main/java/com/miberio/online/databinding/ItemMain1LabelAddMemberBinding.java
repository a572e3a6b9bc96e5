/*
 * Binds the six child views of the item_main1_label_add_member layout, rooted in a LinearLayout,
 * to final fields. inflate creates the tree and bind resolves checkbox, header, layout, letter,
 * letterlayout and name in that order. The object exists only when all six are found; otherwise
 * the first missing id is reported in a NullPointerException, so a renamed id in the layout fails
 * on first bind.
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

public final class ItemMain1LabelAddMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView letter;

  /**
   * Found as a LinearLayout, so the view under letterlayout must be a LinearLayout or subclass,
   * else the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout letterlayout;

  @NonNull
  public final TextView name;

  private ItemMain1LabelAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView header, @NonNull LinearLayout layout,
      @NonNull TextView letter, @NonNull LinearLayout letterlayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.header = header;
    this.layout = layout;
    this.letter = letter;
    this.letterlayout = letterlayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain1LabelAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout_ attributes produce no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain1LabelAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the inflated root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_main1_label_add_member, parent, false);
    // A null parent with attachToParent true would call addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain1LabelAddMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break moves control to the throw after this block, leaving later ids unchecked.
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

      // Only reached with all six views non-null; rootView must be a LinearLayout.
      return new ItemMain1LabelAddMemberBinding((LinearLayout) rootView, checkbox, header, layout,
          letter, letterlayout, name);
    }
    // A missing checkbox, for example, yields a message ending in id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
