/*
 * Binds the activity_online_chat_group_menu_notice layout, holding its title bar binding and an
 * EditText under a LinearLayout root. inflate creates the tree detached, and bind looks up both
 * ids. It throws with the first missing id's name.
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

import com.miberio.online.R;

public final class ActivityOnlineChatGroupMenuNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * Found under the notice id; the implicit cast in bind requires an EditText or a subclass there.
   */
  @NonNull
  public final EditText notice;

  private ActivityOnlineChatGroupMenuNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText notice) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.notice = notice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout's own root. Attaching, if asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_chat_group_menu_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.notice;
      EditText notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityOnlineChatGroupMenuNoticeBinding((LinearLayout) rootView, binding_baseTitle,
          notice);
    }
    // With the title bar present but notice missing, id still equals R.id.notice here, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
