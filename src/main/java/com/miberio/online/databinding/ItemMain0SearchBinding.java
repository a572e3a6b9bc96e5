/*
 * Binds the five child views of the item_main0_search layout, whose root is a LinearLayout, to
 * final fields. inflate produces the tree and bind resolves header, layout, nickname, remark and
 * underline in that order, creating the object only when all are present and otherwise throwing a
 * NullPointerException that names the first missing id.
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

public final class ItemMain0SearchBinding implements ViewBinding {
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
  public final View underline;

  /**
   * Private, so bind is the single way to create an instance and every field is non-null once
   * built.
   */
  private ItemMain0SearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull LinearLayout layout, @NonNull TextView nickname, @NonNull TextView remark,
      @NonNull View underline) {
    this.rootView = rootView;
    this.header = header;
    this.layout = layout;
    this.nickname = nickname;
    this.remark = remark;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain0SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so its layout_ attributes are not turned into
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain0SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the root itself, which bind needs; attaching
    // follows by hand.
    View root = inflater.inflate(R.layout.item_main0_search, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain0SearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits here to the throw, so the ids after the failing one are not searched.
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

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Reached only with all five views found; rootView must be a LinearLayout for this cast.
      return new ItemMain0SearchBinding((LinearLayout) rootView, header, layout, nickname, remark,
          underline);
    }
    // A missing remark, for example, produces a message ending in id/remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
