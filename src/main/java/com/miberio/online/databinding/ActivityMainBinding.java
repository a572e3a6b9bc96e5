/*
 * Binds the activity_main layout to final fields. Its RelativeLayout root holds two count
 * TextViews, a FrameLayout content area, a RelativeLayout tab bar, five LinearLayout and ImageView
 * pairs and four tab TextViews. bind resolves these eighteen children by id in a fixed order and
 * builds the binding only if every one exists. The inflate overloads just produce the root and
 * forward it. Unlike the other bindings in this package shown alongside it, it has no nested title
 * bar binding, and its root is a RelativeLayout.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns this narrower type, which
   * the ViewBinding interface allows through a covariant return.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count0;

  @NonNull
  public final TextView count1;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivTab0;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final RelativeLayout tabBar;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView count0,
      @NonNull TextView count1, @NonNull FrameLayout flContent, @NonNull ImageView ivTab0,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTab4, @NonNull LinearLayout llTab0, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4,
      @NonNull RelativeLayout tabBar, @NonNull TextView tvTab0, @NonNull TextView tvTab1,
      @NonNull TextView tvTab3, @NonNull TextView tvTab4) {
    this.rootView = rootView;
    this.count0 = count0;
    this.count1 = count1;
    this.flContent = flContent;
    this.ivTab0 = ivTab0;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.tabBar = tabBar;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching happens
    // separately under the attachToParent check.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every lookup first writes its id here, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Lookup starts directly with count0 because this layout binds no nested title bar; each
      // check is a plain findViewById followed by its null test.
      id = R.id.count0;
      TextView count0 = rootView.findViewById(id);
      if (count0 == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = rootView.findViewById(id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.fl_Content;
      // The field is named flContent while the id is fl_Content; renaming the id in the layout
      // without updating this reference breaks the build at R.id.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_tab0;
      ImageView ivTab0 = rootView.findViewById(id);
      if (ivTab0 == null) {
        break missingId;
      }

      id = R.id.iv_tab1;
      ImageView ivTab1 = rootView.findViewById(id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab2;
      ImageView ivTab2 = rootView.findViewById(id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab3;
      ImageView ivTab3 = rootView.findViewById(id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = rootView.findViewById(id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.ll_tab0;
      LinearLayout llTab0 = rootView.findViewById(id);
      if (llTab0 == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = rootView.findViewById(id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = rootView.findViewById(id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_tab4;
      LinearLayout llTab4 = rootView.findViewById(id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      // tabBar is a RelativeLayout held separately from the root. The cast happens on assignment,
      // so a different view class with this id throws ClassCastException.
      RelativeLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = rootView.findViewById(id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = rootView.findViewById(id);
      if (tvTab4 == null) {
        break missingId;
      }

      // Eighteen children plus the cast root go in by position. The ivTab, llTab and tvTab groups
      // each share one type, so a reordering within a group would still compile but bind the wrong
      // views.
      return new ActivityMainBinding((RelativeLayout) rootView, count0, count1, flContent, ivTab0,
          ivTab1, ivTab2, ivTab3, ivTab4, llTab0, llTab1, llTab2, llTab3, llTab4, tabBar, tvTab0,
          tvTab1, tvTab3, tvTab4);
    }
    // Reached only by a break. For instance, if count0 and count1 exist but fl_Content does not,
    // id equals R.id.fl_Content and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
