/*
 * Gives typed, ready-found references to the views of the activity_online_chat_emote2 layout, so
 * callers avoid repeated lookups. Either inflate method builds the view tree and passes it to
 * bind. bind looks up the four required children by id in a fixed order. It then returns one
 * object holding them all, or throws naming the first id it could not find.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOnlineChatEmote2Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the given view to FrameLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the included title bar found under the baseTitle id in its own binding.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityOnlineChatEmote2Binding(@NonNull FrameLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout delete,
      @NonNull HRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.delete = delete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatEmote2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatEmote2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. attachToRoot is always false and attaching happens
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_online_chat_emote2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatEmote2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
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

      return new ActivityOnlineChatEmote2Binding((FrameLayout) rootView, binding_baseTitle, delete,
          recyclerView, refreshLayout);
    }
    // getResourceName yields the package:type/name form, so a missing delete view gives a message
    // ending in :id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
