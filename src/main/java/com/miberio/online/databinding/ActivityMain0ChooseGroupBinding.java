/*
 * Binds the activity_main0_choose_group view tree, which holds an input field, a linear container,
 * an HRecyclerView inside a SmartRefreshLayout-typed view and the nested baseTitle binding, to
 * final fields. inflate creates the tree and delegates to bind; bind can also be called directly
 * on an existing tree. bind checks each required id in turn and builds the instance only when all
 * are found. It throws on the first missing id, so callers never see null fields.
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

public final class ActivityMain0ChooseGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final EditText edt;

  @NonNull
  public final LinearLayout newFriend;

  /**
   * Typed as HRecyclerView, so the view under this id must be that class or a subclass; a plain
   * RecyclerView there fails at the assignment in bind.
   */
  @NonNull
  public final HRecyclerView recyclerView;

  /**
   * The view under refreshLayout must be a SmartRefreshLayout; only its presence is checked here,
   * not its contents.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMain0ChooseGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText edt,
      @NonNull LinearLayout newFriend, @NonNull HRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.edt = edt;
    this.newFriend = newFriend;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain0ChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters; the addView below performs the attach
   * and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMain0ChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main0_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain0ChooseGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order is baseTitle, edt, new_friend, recyclerView, refreshLayout; a tree missing both of the
    // last two is reported as missing recyclerView.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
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

      // The last required lookup; reaching past it means every field below is non-null.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout for this cast to succeed.
      return new ActivityMain0ChooseGroupBinding((LinearLayout) rootView, binding_baseTitle, edt,
          newFriend, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
