/*
 * Inflates the activity_main1_new_friend layout, or wraps a view already inflated from it, and
 * exposes its LinearLayout root and five descendants as final fields: a nested title binding, a
 * HorizontalScrollView, a LinearLayout, a MagicIndicator and a ViewPager2. Both inflate overloads
 * hand the root to bind, which resolves every id before calling the private constructor, so all
 * fields of a returned binding are set. A missing id ends binding with a NullPointerException
 * naming it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miberio.online.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMain1NewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created by handing the view with id baseTitle to ActionBarLayoutBinding.bind.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final HorizontalScrollView hsScrollView;

  @NonNull
  public final LinearLayout list1;

  /**
   * MagicIndicator is from the net.lucode.hackware.magicindicator library; bind checks only that
   * the view with id magic_indicator6 is present.
   */
  @NonNull
  public final MagicIndicator magicIndicator6;

  @NonNull
  public final ViewPager2 vp1;

  private ActivityMain1NewFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull HorizontalScrollView hsScrollView,
      @NonNull LinearLayout list1, @NonNull MagicIndicator magicIndicator6,
      @NonNull ViewPager2 vp1) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.hsScrollView = hsScrollView;
    this.list1 = list1;
    this.magicIndicator6 = magicIndicator6;
    this.vp1 = vp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1NewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, since the parent is null and attaching
    // is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1NewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_main1_new_friend, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1NewFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break reports the first absent view in the order
    // baseTitle, hs_scroll_view, list1, magic_indicator6, vp1.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.hs_scroll_view;
      HorizontalScrollView hsScrollView = rootView.findViewById(R.id.hs_scroll_view);
      if (hsScrollView == null) {
        break missingId;
      }

      id = R.id.list1;
      LinearLayout list1 = rootView.findViewById(R.id.list1);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator6 = rootView.findViewById(R.id.magic_indicator6);
      if (magicIndicator6 == null) {
        break missingId;
      }

      id = R.id.vp1;
      ViewPager2 vp1 = rootView.findViewById(R.id.vp1);
      if (vp1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityMain1NewFriendBinding((LinearLayout) rootView, binding_baseTitle,
          hsScrollView, list1, magicIndicator6, vp1);
    }
    // Reached only on a failed lookup; converts the numeric id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
