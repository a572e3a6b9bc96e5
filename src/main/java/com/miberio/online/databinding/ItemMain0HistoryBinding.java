/*
 * Binds the six child views of the item_main0_history layout, rooted in a LinearLayout, to final
 * fields that callers read directly. Both inflate overloads end in bind, which resolves header,
 * layout, nickname, remark, time and underline in that order. The object is built only after all
 * six are found; the first absent id stops the search and raises a NullPointerException carrying
 * that id's resource name.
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

public final class ItemMain0HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  /**
   * Held as plain View, so the lookup accepts any view type under the underline id.
   */
  @NonNull
  public final View underline;

  private ItemMain0HistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull LinearLayout layout, @NonNull TextView nickname, @NonNull TextView remark,
      @NonNull TextView time, @NonNull View underline) {
    this.rootView = rootView;
    this.header = header;
    this.layout = layout;
    this.nickname = nickname;
    this.remark = remark;
    this.time = time;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain0HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain0HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the inflated root and
    // not parent.
    View root = inflater.inflate(R.layout.item_main0_history, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain0HistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves this block for the throw, so only the first missing id is named.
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

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Runs only when all six views exist; a non-LinearLayout root fails this cast.
      return new ItemMain0HistoryBinding((LinearLayout) rootView, header, layout, nickname, remark,
          time, underline);
    }
    // id is the one whose lookup just failed, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
