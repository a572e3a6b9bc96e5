/*
 * Binds the activity_online_chat_group_menu_manager1 layout under a LinearLayout root: a title
 * bar, a text input, a list, a SmartRefreshLayout refresh container and a container under the
 * search_parent2 id. inflate creates the tree without attaching it and passes it to bind. bind
 * resolves the five ids in order and throws on the first one missing.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOnlineChatGroupMenuManager1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * Text field found under the edit id; any EditText subclass placed there also satisfies the
   * implicit cast in bind.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Named from the search_parent2 id; bind fails if the layout places something other than a
   * LinearLayout there.
   */
  @NonNull
  public final LinearLayout searchParent2;

  private ActivityOnlineChatGroupMenuManager1Binding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText edit,
      @NonNull HRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout searchParent2) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchParent2 = searchParent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManager1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts.
    // attachToParent true with no parent throws at addView.
    View root = inflater.inflate(R.layout.activity_online_chat_group_menu_manager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManager1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar is bound before the remaining lookups, so its nested binding is created even
      // when a later id turns out to be missing.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_parent2;
      LinearLayout searchParent2 = rootView.findViewById(id);
      if (searchParent2 == null) {
        break missingId;
      }

      return new ActivityOnlineChatGroupMenuManager1Binding((LinearLayout) rootView,
          binding_baseTitle, edit, recyclerView, refreshLayout, searchParent2);
    }
    // Reached only by a break. id still holds the value set just before the failed lookup, for
    // example R.id.search_parent2 when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
