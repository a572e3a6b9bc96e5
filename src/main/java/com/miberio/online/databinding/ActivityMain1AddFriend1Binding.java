/*
 * Inflates the activity_main1_add_friend1 layout, or wraps a view already inflated from it, and
 * exposes its LinearLayout root and six child views as public final fields. Both inflate overloads
 * end in bind, which looks up every required id before calling the private constructor, so a
 * returned instance never holds a null field. The first id that cannot be found stops binding with
 * a NullPointerException naming it. The baseTitle entry is a nested binding built from an included
 * view, not a plain widget.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain1AddFriend1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Nested binding that bind gets by passing the view with id baseTitle to
   * ActionBarLayoutBinding.bind.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText edt;

  private ActivityMain1AddFriend1Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull RelativeLayout bottom,
      @NonNull TextView cancel, @NonNull ImageView cancelBtn, @NonNull EditText edt) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.edt = edt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1AddFriend1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1AddFriend1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params and
    // the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_main1_add_friend1, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1AddFriend1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks straight to the error code below, and id is set before each lookup
    // so it still holds the id that was not found. Lookups run in field order, so with both back
    // and edt absent the message names back.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(R.id.edt);
      if (edt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view whose root is not a
      // LinearLayout.
      return new ActivityMain1AddFriend1Binding((LinearLayout) rootView, back, binding_baseTitle,
          bottom, cancel, cancelBtn, edt);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
