/*
 * Binds R.layout.item_fragment_main0, a LinearLayout root holding five text and image views and
 * one plain View. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up the six views by ID in the order count, img, last_msg, nickname, time, view, and builds the
 * binding only when all six are found. At the first missing view it stops and throws a
 * NullPointerException naming that ID, so the IDs after it are never checked.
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

public final class ItemFragmentMain0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  /**
   * A plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View view;

  /**
   * Private, and bind is its only caller; bind passes views it has already checked for null.
   */
  private ItemFragmentMain0Binding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView img, @NonNull TextView lastMsg, @NonNull TextView nickname,
      @NonNull TextView time, @NonNull View view) {
    this.rootView = rootView;
    this.count = count;
    this.img = img;
    this.lastMsg = lastMsg;
    this.nickname = nickname;
    this.time = time;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMain0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws from parent.addView. With attachToParent false,
   * the root keeps layout parameters derived from parent but stays detached.
   */
  @NonNull
  public static ItemFragmentMain0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_main0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMain0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first view not
    // found. For example, it holds R.id.time when count through nickname were found and time was
    // not.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.last_msg;
      TextView lastMsg = rootView.findViewById(R.id.last_msg);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all lookups pass; a root of any other type
      // throws ClassCastException here.
      return new ItemFragmentMain0Binding((LinearLayout) rootView, count, img, lastMsg, nickname,
          time, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
