/*
 * Binds the activity_loading layout: a LinearLayout root, a countdown LinearLayout with its
 * TextView, and a RelativeLayout with ID rl_loading. The inflate methods end in bind, which checks
 * three IDs in order and throws NullPointerException on the first absent one.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances are built only by bind; the root is reachable both through getRoot and through the ll
 * field.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  /**
   * Set to the root view itself, so ll and getRoot return the same LinearLayout.
   */
  @NotNull
  public final LinearLayout ll;

  @NotNull
  public final LinearLayout llCountDown;

  @NotNull
  public final RelativeLayout rlLoading;

  @NotNull
  public final TextView tvCountDown;

  private ActivityLoadingBinding(@NotNull LinearLayout rootView, @NotNull LinearLayout ll,
      @NotNull LinearLayout llCountDown, @NotNull RelativeLayout rlLoading,
      @NotNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ll = ll;
    this.llCountDown = llCountDown;
    this.rlLoading = rlLoading;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityLoadingBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityLoadingBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately below, so it is never added twice; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityLoadingBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // No lookup for ll; a root that is not a LinearLayout throws ClassCastException here, before
      // any ID is checked.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_countDown;
      LinearLayout llCountDown = rootView.findViewById(id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_countDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((LinearLayout) rootView, ll, llCountDown, rlLoading,
          tvCountDown);
    }
    // Reached only via break, with id left at the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
