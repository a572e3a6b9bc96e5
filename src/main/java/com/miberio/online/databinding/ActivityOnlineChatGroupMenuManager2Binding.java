/*
 * Binds the activity_online_chat_group_menu_manager2 layout's title bar, one option container and
 * a RecyclerView under a LinearLayout root. inflate produces the tree, and bind resolves the three
 * ids in order. It returns the finished object or throws with the name of the first id it cannot
 * find.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityOnlineChatGroupMenuManager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout operate1;

  /**
   * Declared as the AndroidX RecyclerView, so any subclass in the layout passes the cast in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOnlineChatGroupMenuManager2Binding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout operate1,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.operate1 = operate1;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManager2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_chat_group_menu_manager2, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root pointing at the layout's top
      // view. A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManager2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(id);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view message.
      return new ActivityOnlineChatGroupMenuManager2Binding((LinearLayout) rootView,
          binding_baseTitle, operate1, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
