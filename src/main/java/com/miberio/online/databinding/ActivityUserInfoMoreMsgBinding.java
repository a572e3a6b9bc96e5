/*
 * Binds the more-info layout to a nested title bar, four TextViews and two LinearLayout rows, with
 * a LinearLayout as the root. Both inflate overloads inflate this layout and hand the root to
 * bind. bind checks baseTitle, circle_num, group_num, operate1, operate2, signature and source in
 * that order. It builds an instance only if all of them are present, so none of its fields can be
 * null.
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

public final class ActivityUserInfoMoreMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included title bar, not a View, so its children are reached through its own
   * fields.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView circleNum;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final LinearLayout operate1;

  @NonNull
  public final LinearLayout operate2;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView source;

  /**
   * Private; instances come only from bind.
   */
  private ActivityUserInfoMoreMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView circleNum,
      @NonNull TextView groupNum, @NonNull LinearLayout operate1, @NonNull LinearLayout operate2,
      @NonNull TextView signature, @NonNull TextView source) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.circleNum = circleNum;
    this.groupNum = groupNum;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.signature = signature;
    this.source = source;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoMoreMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoMoreMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches separately below; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_info_more_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a failing bind leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoMoreMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If several ids are absent, only the first in lookup order is reported.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind stops here, before circle_num is checked.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.circle_num;
      TextView circleNum = rootView.findViewById(id);
      if (circleNum == null) {
        break missingId;
      }

      id = R.id.group_num;
      TextView groupNum = rootView.findViewById(id);
      if (groupNum == null) {
        break missingId;
      }

      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(id);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.operate2;
      LinearLayout operate2 = rootView.findViewById(id);
      if (operate2 == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ActivityUserInfoMoreMsgBinding((LinearLayout) rootView, binding_baseTitle,
          circleNum, groupNum, operate1, operate2, signature, source);
    }
    // Example: with signature missing, id is R.id.signature and the message ends in
    // package:id/signature form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
