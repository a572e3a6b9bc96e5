/*
 * Gives typed access to the views of the user info row for a shared message entry. The inflate
 * overloads create the layout and pass its root to bind, which finds each of the four children
 * once and keeps them in final fields. getRoot returns the top LinearLayout so the row can be put
 * in a list or parent view.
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

public final class ItemUserInfoSameMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout newFriend;

  /**
   * Typed as plain View, so the lookup accepts whatever widget has this ID.
   */
  @NonNull
  public final View underline;

  private ItemUserInfoSameMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull TextView name, @NonNull LinearLayout newFriend, @NonNull View underline) {
    this.rootView = rootView;
    this.header = header;
    this.name = name;
    this.newFriend = newFriend;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoSameMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoSameMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_same_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoSameMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups follow field order, and the first ID not found stops the block so its name goes into
    // the exception.
    missingId: {
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_friend;
      LinearLayout newFriend = rootView.findViewById(id);
      if (newFriend == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemUserInfoSameMsgBinding((LinearLayout) rootView, header, name, newFriend,
          underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
