/*
 * Binds the two child views of the item_main2_choose1 layout, img and tv, to final fields on a
 * LinearLayout root. inflate creates the tree and bind looks up img then tv, throwing a
 * NullPointerException naming the first that is missing.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemMain2Choose1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a LinearLayout, so the view under the id img must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout img;

  @NonNull
  public final TextView tv;

  private ItemMain2Choose1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout img,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain2Choose1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain2Choose1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.item_main2_choose1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain2Choose1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw and skips the rest.
    missingId: {
      id = R.id.img;
      LinearLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only with both views found; rootView must be a LinearLayout.
      return new ItemMain2Choose1Binding((LinearLayout) rootView, img, tv);
    }
    // A missing img gives a message ending in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
