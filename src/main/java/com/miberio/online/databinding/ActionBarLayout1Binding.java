/*
 * Gives typed, final references to the views of the action_bar_layout1 layout so callers avoid
 * repeated lookups and casts. Either inflate overload builds the tree from that resource and hands
 * its root to bind. bind finds each required child by id in a fixed order, casts it and passes all
 * of them to the private constructor. The first id not found stops the lookups and is reported by
 * name in a NullPointerException, so a returned binding never holds a null field.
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

public final class ActionBarLayout1Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and llActionBar points to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final RelativeLayout actionBar1;

  @NonNull
  public final ImageView ivActionRight;

  @NonNull
  public final ImageView ivActionRight1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final TextView myname;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvActionBar;

  /**
   * Declared as an ImageView, because bind casts the view with this id to ImageView rather than
   * TextView.
   */
  @NonNull
  public final ImageView tvMembershipLevel;

  /**
   * Kept as a plain View because bind applies no cast, so the layout may use any view class under
   * this id.
   */
  @NonNull
  public final View viewTitleStatusHeight;

  private ActionBarLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull RelativeLayout actionBar1,
      @NonNull ImageView ivActionRight, @NonNull ImageView ivActionRight1, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack1, @NonNull LinearLayout llActionBar, @NonNull TextView myname,
      @NonNull LinearLayout notice, @NonNull TextView noticeTv, @NonNull TextView time,
      @NonNull LinearLayout title, @NonNull TextView tvActionBar, @NonNull ImageView tvMembershipLevel,
      @NonNull View viewTitleStatusHeight) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBar1 = actionBar1;
    this.ivActionRight = ivActionRight;
    this.ivActionRight1 = ivActionRight1;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.llActionBar = llActionBar;
    this.myname = myname;
    this.notice = notice;
    this.noticeTv = noticeTv;
    this.time = time;
    this.title = title;
    this.tvActionBar = tvActionBar;
    this.tvMembershipLevel = tvMembershipLevel;
    this.viewTitleStatusHeight = viewTitleStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params and attaching is held back, because
    // inflating with attach true would return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.action_bar_layout1, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view for the message built after this block.
    missingId: {
      id = R.id.action_bar;
      // findViewById checks rootView itself and then its descendants; a view with this id but of
      // another class makes the cast throw ClassCastException instead of reaching the missing-id
      // path.
      RelativeLayout actionBar = (RelativeLayout) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar1;
      RelativeLayout actionBar1 = (RelativeLayout) rootView.findViewById(id);
      if (actionBar1 == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView ivActionRight = (ImageView) rootView.findViewById(id);
      if (ivActionRight == null) {
        break missingId;
      }

      id = R.id.iv_action_right1;
      ImageView ivActionRight1 = (ImageView) rootView.findViewById(id);
      if (ivActionRight1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = (ImageView) rootView.findViewById(id);
      if (ivBack1 == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check; if the layout root is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout llActionBar = (LinearLayout) rootView;

      id = R.id.myname;
      TextView myname = (TextView) rootView.findViewById(id);
      if (myname == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = (LinearLayout) rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = (TextView) rootView.findViewById(id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      // Cast to LinearLayout here, while ActivityBaseWebBinding casts R.id.title to TextView; each
      // cast holds only for its own layout.
      LinearLayout title = (LinearLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_action_bar;
      TextView tvActionBar = (TextView) rootView.findViewById(id);
      if (tvActionBar == null) {
        break missingId;
      }

      id = R.id.tvMembershipLevel;
      ImageView tvMembershipLevel = (ImageView) rootView.findViewById(id);
      if (tvMembershipLevel == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View viewTitleStatusHeight = rootView.findViewById(id);
      if (viewTitleStatusHeight == null) {
        break missingId;
      }

      return new ActionBarLayout1Binding((LinearLayout) rootView, actionBar, actionBar1,
          ivActionRight, ivActionRight1, ivBack, ivBack1, llActionBar, myname, notice, noticeTv,
          time, title, tvActionBar, tvMembershipLevel, viewTitleStatusHeight);
    }
    // getResourceName gives the id in package:type/entry form, so an absent time view is reported
    // by a name ending in id/time; an id with no name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
