/*
 * Wraps the left video end chat item layout in an object whose public final fields point at its
 * checkbox, avatar, nickname and end views. bind resolves every required child below the given
 * root. If it cannot find one, it throws a NullPointerException with that child's resource name.
 * The inflate overloads only build the view tree and delegate to bind.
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

public final class ItemOnlineChatLeftVideoEndBinding implements ViewBinding {
  /**
   * Same object as parent; both come from the root passed to bind.
   */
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
  public final TextView groupNickname;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout parent;

  private ItemOnlineChatLeftVideoEndBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView endContent, @NonNull ImageView endType,
      @NonNull LinearLayout endView, @NonNull TextView groupNickname, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.endContent = endContent;
    this.endType = endType;
    this.endView = endView;
    this.groupNickname = groupNickname;
    this.ivPhoto = ivPhoto;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatLeftVideoEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatLeftVideoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout parameters. addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_chat_left_video_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatLeftVideoEndBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every missing view breaks out with id still holding that view's ID, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.end_content;
      TextView endContent = (TextView) rootView.findViewById(id);
      if (endContent == null) {
        break missingId;
      }

      id = R.id.end_type;
      ImageView endType = (ImageView) rootView.findViewById(id);
      if (endType == null) {
        break missingId;
      }

      id = R.id.end_view;
      LinearLayout endView = (LinearLayout) rootView.findViewById(id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.group_nickname;
      TextView groupNickname = (TextView) rootView.findViewById(id);
      if (groupNickname == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root doubles as parent; a root of any type other than LinearLayout makes this cast
      // throw ClassCastException before the holder is built.
      LinearLayout parent = (LinearLayout) rootView;

      return new ItemOnlineChatLeftVideoEndBinding((LinearLayout) rootView, checkbox, endContent,
          endType, endView, groupNickname, ivPhoto, parent);
    }
    // For example, a layout lacking end_type yields a message ending in id/end_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
