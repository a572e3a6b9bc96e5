/*
 * Gives typed access to the root and five children of the dialog_main1_add_friend_qr layout: two
 * ImageViews and three TextViews. Callers either inflate the layout, which then goes to bind, or
 * call bind on a tree they already have. bind finds the children in the order header, nickname,
 * qr, save, userid and builds the instance only if every lookup succeeds. An absent child ends the
 * search with a NullPointerException that names its resource.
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

/**
 * A view binding for the XML layout {@code R.layout.dialog_main1_add_friend_qr}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMain1AddFriendQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView userid;

  private DialogMain1AddFriendQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
      @NonNull TextView nickname, @NonNull ImageView qr, @NonNull TextView save,
      @NonNull TextView userid) {
    this.rootView = rootView;
    this.header = header;
    this.nickname = nickname;
    this.qr = qr;
    this.save = save;
    this.userid = userid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMain1AddFriendQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMain1AddFriendQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main1_add_friend_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout missing any of the five IDs fails at inflate
    // time, not later when a field is read.
    return bind(root);
  }

  @NonNull
  public static DialogMain1AddFriendQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // findViewById searches rootView and its descendants, so a child may sit at any depth under
      // the root. The result is cast to the assigned type, so a view of another class with this ID
      // fails with ClassCastException.
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = rootView.findViewById(id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = rootView.findViewById(id);
      if (userid == null) {
        break missingId;
      }

      return new DialogMain1AddFriendQrBinding((LinearLayout) rootView, header, nickname, qr, save,
          userid);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
