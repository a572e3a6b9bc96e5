/*
 * Binds the action_bar_layout2 layout: inflate builds the tree from that resource, and bind
 * resolves seven child views by id, plus the root itself, into final public fields. Lookups run in
 * the written order and stop at the first absent id, which a NullPointerException reports by
 * resource name. Fields and ids match ActionBarLayoutBinding; only the inflated resource differs.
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

public final class ActionBarLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is exposed again as llActionBar.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView ivActionRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final TextView tvActionBar;

  @NonNull
  public final TextView tvActionBarRightText;

  @NonNull
  public final TextView tvLine;

  /**
   * Stays a plain View because bind applies no cast to this lookup.
   */
  @NonNull
  public final View viewTitleStatusHeight;

  private ActionBarLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView ivActionRight,
      @NonNull ImageView ivBack, @NonNull LinearLayout llActionBar, @NonNull TextView tvActionBar,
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
  public static ActionBarLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, so the returned tree is detached
    // and its root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when requested, so inflate returns the layout root that bind
    // expects rather than the parent.
    View root = inflater.inflate(R.layout.action_bar_layout2, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLayout2Binding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup; id always holds the id just searched, so the error
    // below names the exact view that was absent.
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

      // The root doubles as llActionBar; a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-id error.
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

      return new ActionBarLayout2Binding((LinearLayout) rootView, actionBar, ivActionRight, ivBack,
          llActionBar, tvActionBar, tvActionBarRightText, tvLine, viewTitleStatusHeight);
    }
    // getResourceName yields the package:type/entry form of the id; an id with no resource name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
