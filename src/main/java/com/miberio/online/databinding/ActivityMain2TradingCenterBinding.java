/*
 * Gives typed access to the fifteen named views of the activity_main2_trading_center layout, whose
 * root must be a LinearLayout. The two inflate methods build the tree and forward its root to
 * bind. bind looks up every ID in declaration order, stops at the first absent one and reports it;
 * otherwise it builds the binding through the private constructor. The fields are final and set
 * once, so a binding keeps referring to the views it was bound with.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miberio.online.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMain2TradingCenterBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout there, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.baseTitle and wrapped in its own binding rather than kept as a plain view.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final HorizontalScrollView hsScrollView;

  @NonNull
  public final HorizontalScrollView hsScrollView1;

  @NonNull
  public final LinearLayout list1;

  @NonNull
  public final LinearLayout list2;

  @NonNull
  public final MagicIndicator magicIndicator6;

  @NonNull
  public final MagicIndicator magicIndicator7;

  @NonNull
  public final LinearLayout title1;

  /**
   * Typed as plain View, so bind needs no cast and accepts any view class under title1_line.
   * title2Line is handled the same way.
   */
  @NonNull
  public final View title1Line;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final View title2Line;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final ViewPager2 vp1;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMain2TradingCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull HorizontalScrollView hsScrollView,
      @NonNull HorizontalScrollView hsScrollView1, @NonNull LinearLayout list1,
      @NonNull LinearLayout list2, @NonNull MagicIndicator magicIndicator6,
      @NonNull MagicIndicator magicIndicator7, @NonNull LinearLayout title1,
      @NonNull View title1Line, @NonNull TextView title1Tv, @NonNull LinearLayout title2,
      @NonNull View title2Line, @NonNull TextView title2Tv, @NonNull ViewPager2 vp1,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.hsScrollView = hsScrollView;
    this.hsScrollView1 = hsScrollView1;
    this.list1 = list1;
    this.list2 = list2;
    this.magicIndicator6 = magicIndicator6;
    this.magicIndicator7 = magicIndicator7;
    this.title1 = title1;
    this.title1Line = title1Line;
    this.title1Tv = title1Tv;
    this.title2 = title2;
    this.title2Line = title2Line;
    this.title2Tv = title2Tv;
    this.vp1 = vp1;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attach. The returned root has
   * no container layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMain2TradingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the call fails at parent.addView, so a parent is
   * required in that case.
   */
  @NonNull
  public static ActivityMain2TradingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the view is added separately below.
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_main2_trading_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2TradingCenterBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID, so the code after the labeled block can name whichever lookup
    // failed. Every failed check jumps there with a single break.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining lookups
      // run.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.hs_scroll_view;
      HorizontalScrollView hsScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (hsScrollView == null) {
        break missingId;
      }

      id = R.id.hs_scroll_view1;
      HorizontalScrollView hsScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (hsScrollView1 == null) {
        break missingId;
      }

      id = R.id.list1;
      LinearLayout list1 = (LinearLayout) rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list2;
      LinearLayout list2 = (LinearLayout) rootView.findViewById(id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator6 = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator6 == null) {
        break missingId;
      }

      id = R.id.magic_indicator7;
      MagicIndicator magicIndicator7 = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator7 == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = (LinearLayout) rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title1_line;
      View title1Line = rootView.findViewById(id);
      if (title1Line == null) {
        break missingId;
      }

      id = R.id.title1_tv;
      TextView title1Tv = (TextView) rootView.findViewById(id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = (LinearLayout) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2_line;
      View title2Line = rootView.findViewById(id);
      if (title2Line == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      TextView title2Tv = (TextView) rootView.findViewById(id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.vp1;
      ViewPager2 vp1 = (ViewPager2) rootView.findViewById(id);
      if (vp1 == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null, matching the
      // constructor's @NonNull parameters.
      return new ActivityMain2TradingCenterBinding((LinearLayout) rootView, binding_baseTitle,
          hsScrollView, hsScrollView1, list1, list2, magicIndicator6, magicIndicator7, title1,
          title1Line, title1Tv, title2, title2Line, title2Tv, vp1, vp2);
    }
    // For example, if hs_scroll_view1 is absent, id still holds R.id.hs_scroll_view1 and the
    // message ends with its qualified name, id/hs_scroll_view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
