/*
 * Exposes the right text chat item layout through typed fields: checkbox, content text, avatar,
 * loading ProgressBar, read label and the root. Both inflate overloads create the tree and pass it
 * to bind. bind verifies each required child and throws a NullPointerException naming the first
 * missing ID before any holder is built.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatRightTextBinding implements ViewBinding {
  /**
   * Returned by getRoot; parent points to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  private ItemOnlineChatRightTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView content, @NonNull ImageView ivPhoto,
      @NonNull ProgressBar loading, @NonNull LinearLayout parent, @NonNull TextView read) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.ivPhoto = ivPhoto;
    this.loading = loading;
    this.parent = parent;
    this.read = read;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching is done below by
    // addView. That call requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_chat_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go checkbox, content, iv_photo, loading, read. id is set just before each, so a
    // break leaves the first missing one for the message.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root itself is parent; if it is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = (TextView) rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      return new ItemOnlineChatRightTextBinding((LinearLayout) rootView, checkbox, content, ivPhoto,
          loading, parent, read);
    }
    // For example, a missing read view yields a message ending in id/read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
