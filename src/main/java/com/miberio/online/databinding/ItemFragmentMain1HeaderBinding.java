/*
 * Gives typed access to the header row's counter text and its three row containers. Both inflate
 * overloads build the layout and pass its root to bind, which finds each child by ID and stores it
 * in a final field. bind can also be called directly on a view inflated elsewhere. A missing child
 * stops construction with an exception, so a returned binding never holds a null field.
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

public final class ItemFragmentMain1HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout groupChat;

  @NonNull
  public final LinearLayout lable;

  @NonNull
  public final LinearLayout newFriend;

  private ItemFragmentMain1HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull LinearLayout groupChat, @NonNull LinearLayout lable,
      @NonNull LinearLayout newFriend) {
    this.rootView = rootView;
    this.count = count;
    this.groupChat = groupChat;
    this.lable = lable;
    this.newFriend = newFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMain1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMain1HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach off so the inflater can give the root layout parameters for
    // that container, while addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_fragment_main1_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMain1HeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.group_chat;
      LinearLayout groupChat = rootView.findViewById(id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.lable;
      LinearLayout lable = rootView.findViewById(id);
      if (lable == null) {
        break missingId;
      }

      id = R.id.new_friend;
      LinearLayout newFriend = rootView.findViewById(id);
      if (newFriend == null) {
        break missingId;
      }

      return new ItemFragmentMain1HeaderBinding((LinearLayout) rootView, count, groupChat, lable,
          newFriend);
    }
    // Reached only by a break, so id is the failed lookup: if count is found but group_chat is
    // not, id is R.id.group_chat and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
