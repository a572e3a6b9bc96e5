/*
 * Gives typed access to the views of the right-hand chat row that shows a video's end state, so
 * callers do not repeat ID lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind resolves each child by ID once and keeps it in a final field. getRoot hands back the
 * top LinearLayout, and the parent field points at that same root object rather than at a child.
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

public final class ItemOnlineChatRightVideoEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView endContent;

  @NonNull
  public final ImageView endType;

  @NonNull
  public final LinearLayout endView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Filled from the root view cast in bind, so parent and getRoot are one object.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  private ItemOnlineChatRightVideoEndBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView endContent, @NonNull ImageView endType,
      @NonNull LinearLayout endView, @NonNull ImageView ivPhoto, @NonNull LinearLayout parent,
      @NonNull TextView read) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.endContent = endContent;
    this.endType = endType;
    this.endView = endView;
    this.ivPhoto = ivPhoto;
    this.parent = parent;
    this.read = read;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightVideoEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters, with attach set to false; the view is
   * added to the parent by hand below, so a null parent with attachToParent true fails there.
   */
  @NonNull
  public static ItemOnlineChatRightVideoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_chat_right_video_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightVideoEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // The IDs are checked in a fixed order, and the first one not found stops the rest, so the
    // error names only that view.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.end_content;
      TextView endContent = rootView.findViewById(id);
      if (endContent == null) {
        break missingId;
      }

      id = R.id.end_type;
      ImageView endType = rootView.findViewById(id);
      if (endType == null) {
        break missingId;
      }

      id = R.id.end_view;
      LinearLayout endView = rootView.findViewById(id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This step assumes the root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      return new ItemOnlineChatRightVideoEndBinding((LinearLayout) rootView, checkbox, endContent,
          endType, endView, ivPhoto, parent, read);
    }
    // The numeric ID of the failed lookup is turned into its resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
