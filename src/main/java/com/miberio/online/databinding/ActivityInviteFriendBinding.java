/*
 * Binds the activity_invite_friend layout, whose ConstraintLayout root holds an ImageView with ID
 * iv_invite_friend and an included action bar. Both inflate methods delegate to bind, which
 * requires both IDs and throws NullPointerException naming the first one missing, checking
 * iv_invite_friend before ll_action_bar.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 邀请好友
 */

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final ImageView ivInviteFriend;

  @NotNull
  public final ActionBarLayoutBinding llActionBar;

  private ActivityInviteFriendBinding(@NotNull ConstraintLayout rootView,
      @NotNull ImageView ivInviteFriend, @NotNull ActionBarLayoutBinding llActionBar) {
    this.rootView = rootView;
    this.ivInviteFriend = ivInviteFriend;
    this.llActionBar = llActionBar;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityInviteFriendBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityInviteFriendBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, so a true attachToParent needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityInviteFriendBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_invite_friend;
      ImageView ivInviteFriend = rootView.findViewById(id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      // Only the binding of the included bar is kept; the raw View serves solely as its input.
      ActionBarLayoutBinding binding_llActionBar = ActionBarLayoutBinding.bind(llActionBar);

      // The root is cast to ConstraintLayout, so a layout with another root type fails with
      // ClassCastException.
      return new ActivityInviteFriendBinding((ConstraintLayout) rootView, ivInviteFriend,
          binding_llActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
