/*
 * Binds the activity_main0_search view tree, which has two image views, a text view, an input, a
 * HorizontalScrollView, a linear list container, a MagicIndicator and a ViewPager2, plus the
 * nested baseTitle binding. Unlike the other bindings, the first id it checks is back, not
 * baseTitle. inflate builds the tree, optionally adds it to a parent, then calls bind. bind checks
 * all nine ids in turn and builds the instance only when all are present. The first missing id
 * aborts the search with an exception naming it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miberio.online.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMain0SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and checked before baseTitle, so a tree that lacks both is reported as missing back.
   */
  @NonNull
  public final ImageView back;

  /**
   * The nested binding wraps the view found under baseTitle; its children are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView cancel;

  /**
   * An ImageView separate from the cancel TextView above; each has its own id and both are
   * required.
   */
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText edt;

  @NonNull
  public final HorizontalScrollView hsScrollView;

  @NonNull
  public final LinearLayout list1;

  /**
   * Typed as MagicIndicator, so the view under magic_indicator6 must be that class; this class
   * only checks that it is present.
   */
  @NonNull
  public final MagicIndicator magicIndicator6;

  /**
   * The ViewPager2 under vp1; bind requires it to exist but sets no adapter or page.
   */
  @NonNull
  public final ViewPager2 vp1;

  private ActivityMain0SearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView cancel,
      @NonNull ImageView cancelBtn, @NonNull EditText edt,
      @NonNull HorizontalScrollView hsScrollView, @NonNull LinearLayout list1,
      @NonNull MagicIndicator magicIndicator6, @NonNull ViewPager2 vp1) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitle = baseTitle;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.edt = edt;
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
  public static ActivityMain0SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout parameters during inflation; addView attaches afterwards and needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMain0SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main0_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain0SearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Order is back, baseTitle, cancel, cancel_btn, edt, hs_scroll_view, list1, magic_indicator6,
    // vp1, and the first failure decides which id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Created only after back and baseTitle have both been found; a missing cancel or any later
      // id still makes the whole call throw.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.hs_scroll_view;
      HorizontalScrollView hsScrollView = rootView.findViewById(id);
      if (hsScrollView == null) {
        break missingId;
      }

      id = R.id.list1;
      LinearLayout list1 = rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.magic_indicator6;
      MagicIndicator magicIndicator6 = rootView.findViewById(id);
      if (magicIndicator6 == null) {
        break missingId;
      }

      id = R.id.vp1;
      ViewPager2 vp1 = rootView.findViewById(id);
      if (vp1 == null) {
        break missingId;
      }

      // Argument order follows the constructor, with back ahead of the nested binding; the root
      // must be a LinearLayout for the cast to succeed.
      return new ActivityMain0SearchBinding((LinearLayout) rootView, back, binding_baseTitle, cancel,
          cancelBtn, edt, hsScrollView, list1, magicIndicator6, vp1);
    }
    // For example, a tree missing only vp1 passes all eight earlier checks and then reports the
    // resource name of R.id.vp1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
