/*
 * Holds typed references to the children of a row layout: two text views under the btn IDs, an
 * image, a nested container, two more text views and one plain View. Inflating always goes through
 * bind, which finds each child by ID in a fixed order and keeps it in a final field. If any child
 * is absent, bind throws instead of returning, so every field of a returned binding is set.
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

public final class ItemFragmentMain1NewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView nickname;

  /**
   * Typed only as View, so no widget-specific methods are reachable without a cast; bind accepts a
   * view of any type under this ID.
   */
  @NonNull
  public final View underline;

  private ItemFragmentMain1NewFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull ImageView header, @NonNull LinearLayout layout,
      @NonNull TextView msg, @NonNull TextView nickname, @NonNull View underline) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.header = header;
    this.layout = layout;
    this.msg = msg;
    this.nickname = nickname;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMain1NewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout parameters, so
    // getRoot returns a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMain1NewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the container.
    View root = inflater.inflate(R.layout.item_fragment_main1_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMain1NewFriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent: with both btn1 and
      // underline missing, only btn1 is named.
      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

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

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; the fields refer to the
      // views inside rootView's own tree, so changes made through them show in the root.
      return new ItemFragmentMain1NewFriendBinding((LinearLayout) rootView, btn1, btn2, header,
          layout, msg, nickname, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
