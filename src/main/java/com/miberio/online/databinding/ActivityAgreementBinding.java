/*
 * Binds the activity_agreement layout: a LinearLayout root holding an action bar, bound through
 * ActionBarLayoutBinding, and a TextView found by id. Any missing view ends bind with a
 * NullPointerException naming its id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the view with id baseTitle, and its fields
   * reach the bar's children.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView text;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs before text is looked up; a view missing inside the bar makes this nested bind throw
      // with the inner id, so this method's own error path is never reached.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAgreementBinding((LinearLayout) rootView, binding_baseTitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
