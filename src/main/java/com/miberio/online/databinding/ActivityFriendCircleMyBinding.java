/*
 * Binds the activity_friend_circle_my layout, a LinearLayout root holding one required FrameLayout
 * with ID fl_Content, exposed as flContent. The inflate methods end in bind, which throws if that
 * FrameLayout is absent.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 朋友圈我的动态
 */

public final class ActivityFriendCircleMyBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final FrameLayout flContent;

  private ActivityFriendCircleMyBinding(@NotNull LinearLayout rootView,
      @NotNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityFriendCircleMyBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityFriendCircleMyBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, never in the inflater call; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_friend_circle_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityFriendCircleMyBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // The R field keeps the layout ID's exact spelling, capital C included, so renaming the ID
      // in the layout changes this reference.
      id = R.id.fl_Content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityFriendCircleMyBinding((LinearLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
