/*
 * Exposes the two text views of an expandable-text item, one for the body and one under the
 * textState ID, through typed fields. inflate and bind both end in a binding whose fields are all
 * present, because bind throws as soon as a lookup returns null, naming the ID it was seeking.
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

public final class ItemFriendCircleExpandTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView textState;

  private ItemFriendCircleExpandTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView textState) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.textState = textState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCircleExpandTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCircleExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout
    // parameters; the branch below then adds it, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_friend_circle_expand_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleExpandTextBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked first, so when both children are absent the exception names contentText, not
      // textState.
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = rootView.findViewById(id);
      if (textState == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root.
      return new ItemFriendCircleExpandTextBinding((LinearLayout) rootView, contentText, textState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
