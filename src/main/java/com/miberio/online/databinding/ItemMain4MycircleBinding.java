/*
 * Holds the three TextViews of the item_main4_mycircle layout together with its LinearLayout root.
 * inflate creates the view tree and passes the root to bind, which finds content, interest and
 * title in that order and fails on the first one that is absent. bind alone serves views that were
 * inflated by other code.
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

public final class ItemMain4MycircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView interest;

  @NonNull
  public final TextView title;

  private ItemMain4MycircleBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView interest, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.interest = interest;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain4MycircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain4MycircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation even though the root is not attached
    // yet; attaching happens in the next step only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_main4_mycircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain4MycircleBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, keeping the id of the missing view.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = (TextView) rootView.findViewById(id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemMain4MycircleBinding((LinearLayout) rootView, content, interest, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
