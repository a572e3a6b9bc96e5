/*
 * Gives typed access to the right collect chat item layout: a checkbox, an avatar, the collect
 * container, a read label and four text views, content through content3. bind is the single path
 * to an instance, and both inflate overloads build the view tree and pass it there. It verifies
 * each of the eight looked-up children in turn and throws a NullPointerException naming the first
 * absent ID. So a holder only exists when all of them are present.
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

public final class ItemOnlineChatRightCollectBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to parent, because bind passes the same cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout collectView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  private ItemOnlineChatRightCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout collectView, @NonNull TextView content,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout parent, @NonNull TextView read) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.collectView = collectView;
    this.content = content;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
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
  public static ItemOnlineChatRightCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatRightCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the manual addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_online_chat_right_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightCollectBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order checkbox, collect_view, content, content1, content2, content3,
    // iv_photo, read. If several are absent, the earliest in this order is reported, because id is
    // overwritten just before each lookup.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.collect_view;
      LinearLayout collectView = (LinearLayout) rootView.findViewById(id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = (TextView) rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = (TextView) rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = (TextView) rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // This is not a lookup but a cast of the root, which throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = (TextView) rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      return new ItemOnlineChatRightCollectBinding((LinearLayout) rootView, checkbox, collectView,
          content, content1, content2, content3, ivPhoto, parent, read);
    }
    // Converts the ID to its package:type/entry name; for example, a missing content2 ends the
    // message in id/content2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
