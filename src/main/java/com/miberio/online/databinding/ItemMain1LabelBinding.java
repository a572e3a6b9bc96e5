/*
 * Binds the three child views of the item_main1_label layout, content, title and underline, to
 * final fields on a LinearLayout root. inflate creates the tree and bind looks the ids up in that
 * order, building the object only when all three exist and otherwise throwing a
 * NullPointerException that names the first missing id.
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

public final class ItemMain1LabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final View underline;

  private ItemMain1LabelBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull View underline) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain1LabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so its layout_ attributes are not turned into
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain1LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the root itself, not parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.item_main1_label, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain1LabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so only the first absent id is named.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // Reached once all three are found; the root must be a LinearLayout for this cast.
      return new ItemMain1LabelBinding((LinearLayout) rootView, content, title, underline);
    }
    // A missing title gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
