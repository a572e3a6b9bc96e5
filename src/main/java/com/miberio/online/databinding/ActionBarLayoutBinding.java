/*
 * Binds the action_bar_layout layout to eight public view fields. ActivityAgreementBinding,
 * ActivityBaseWebBinding and ActivityFriendCircleAddBinding also reuse it by calling bind on a
 * view inside their own trees. bind looks up each child by id in order and treats the given view
 * as the LinearLayout root. It throws a NullPointerException naming the first id it cannot find.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActionBarLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; when another binding passes an included view, that view becomes
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView ivActionRight;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView, so code holding a nested binding can reach the bar's root through
   * either name.
   */
  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final TextView tvActionBar;

  @NonNull
  public final TextView tvActionBarRightText;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final View viewTitleStatusHeight;

  private ActionBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView ivActionRight, @NonNull ImageView ivBack,
      @NonNull LinearLayout llActionBar, @NonNull TextView tvActionBar,
      @NonNull TextView tvActionBarRightText, @NonNull TextView tvLine,
      @NonNull View viewTitleStatusHeight) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivActionRight = ivActionRight;
    this.ivBack = ivBack;
    this.llActionBar = llActionBar;
    this.tvActionBar = tvActionBar;
    this.tvActionBarRightText = tvActionBarRightText;
    this.tvLine = tvLine;
    this.viewTitleStatusHeight = viewTitleStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent-derived layout params; it must be added to a parent to
    // be displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so the call returns this layout's
    // root, which bind requires.
    View root = inflater.inflate(R.layout.action_bar_layout, parent, false);
    // Needs a non-null parent, since addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still set to the id it searched for.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView ivActionRight = (ImageView) rootView.findViewById(id);
      if (ivActionRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup: the root is used directly, so a root of another class fails this cast with
      // ClassCastException, even when bind is called on an included view.
      LinearLayout llActionBar = (LinearLayout) rootView;

      id = R.id.tv_action_bar;
      TextView tvActionBar = (TextView) rootView.findViewById(id);
      if (tvActionBar == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_rightText;
      TextView tvActionBarRightText = (TextView) rootView.findViewById(id);
      if (tvActionBarRightText == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = (TextView) rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View viewTitleStatusHeight = rootView.findViewById(id);
      if (viewTitleStatusHeight == null) {
        break missingId;
      }

      return new ActionBarLayoutBinding((LinearLayout) rootView, actionBar, ivActionRight, ivBack,
          llActionBar, tvActionBar, tvActionBarRightText, tvLine, viewTitleStatusHeight);
    }
    // The id is turned into its resource name only on failure, so a successful bind does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
