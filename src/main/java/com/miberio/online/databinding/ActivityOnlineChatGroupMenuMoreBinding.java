/*
 * Binds the activity_online_chat_group_menu_more layout under a LinearLayout root: a title bar, a
 * code input, a new_friend container and an HRecyclerView. inflate builds the tree without
 * attaching it and calls bind. bind resolves the four ids in order and throws at the first absent
 * one.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;

public final class ActivityOnlineChatGroupMenuMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * Field name is the camel-case form of the edit_code id; the implicit cast in bind requires an
   * EditText there.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final LinearLayout newFriend;

  @NonNull
  public final HRecyclerView recyclerView;

  private ActivityOnlineChatGroupMenuMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText editCode,
      @NonNull LinearLayout newFriend, @NonNull HRecyclerView recyclerView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.editCode = editCode;
    this.newFriend = newFriend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_chat_group_menu_more, parent, false);
    if (attachToParent) {
      // Adds the root only after inflating with attachToRoot false, so bind gets the layout's top
      // view. attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.new_friend;
      LinearLayout newFriend = rootView.findViewById(id);
      if (newFriend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityOnlineChatGroupMenuMoreBinding((LinearLayout) rootView, binding_baseTitle,
          editCode, newFriend, recyclerView);
    }
    // If new_friend is missing, the message ends with id/new_friend and recyclerView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
