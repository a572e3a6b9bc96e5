/*
 * Gives typed access to the activity_main2_order_pay layout. A LinearLayout root holds a title bar
 * and LinearLayouts commit, lv and reason. It also holds three pairs, pay1 to pay3, each a
 * LinearLayout with its check ImageView, and a TextView pay_money. The inflate overloads build the
 * tree and hand its root to bind. bind checks eleven views in order, wraps the title view in an
 * ActionBarLayoutBinding, and creates the instance only when all are present.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain2OrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout commit;

  @NonNull
  public final LinearLayout lv;

  /**
   * Each payN container and its payNCheck image are looked up from the root by their own IDs, such
   * as pay1 and pay1_check. bind does not require the image to sit inside its container.
   */
  @NonNull
  public final LinearLayout pay1;

  @NonNull
  public final ImageView pay1Check;

  @NonNull
  public final LinearLayout pay2;

  @NonNull
  public final ImageView pay2Check;

  @NonNull
  public final LinearLayout pay3;

  @NonNull
  public final ImageView pay3Check;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final LinearLayout reason;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only with non-null
   * views.
   */
  private ActivityMain2OrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout commit,
      @NonNull LinearLayout lv, @NonNull LinearLayout pay1, @NonNull ImageView pay1Check,
      @NonNull LinearLayout pay2, @NonNull ImageView pay2Check, @NonNull LinearLayout pay3,
      @NonNull ImageView pay3Check, @NonNull TextView payMoney, @NonNull LinearLayout reason) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.lv = lv;
    this.pay1 = pay1;
    this.pay1Check = pay1Check;
    this.pay2 = pay2;
    this.pay2Check = pay2Check;
    this.pay3 = pay3;
    this.pay3Check = pay3Check;
    this.payMoney = payMoney;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2OrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2OrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters at this point. It becomes the
    // root's parent only through the addView below, which needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_main2_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2OrderPayBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The eleven lookups follow the constructor's parameter order. For example, if pay2_check and
    // reason were both missing, id would hold the pay2_check ID at the break, and only that name
    // would appear in the message.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      LinearLayout commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.pay1;
      LinearLayout pay1 = rootView.findViewById(id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay1_check;
      ImageView pay1Check = rootView.findViewById(id);
      if (pay1Check == null) {
        break missingId;
      }

      id = R.id.pay2;
      LinearLayout pay2 = rootView.findViewById(id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.pay2_check;
      ImageView pay2Check = rootView.findViewById(id);
      if (pay2Check == null) {
        break missingId;
      }

      id = R.id.pay3;
      LinearLayout pay3 = rootView.findViewById(id);
      if (pay3 == null) {
        break missingId;
      }

      id = R.id.pay3_check;
      ImageView pay3Check = rootView.findViewById(id);
      if (pay3Check == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.reason;
      LinearLayout reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups have succeeded. A wrong root type
      // therefore surfaces as ClassCastException here rather than as a missing-view error.
      return new ActivityMain2OrderPayBinding((LinearLayout) rootView, binding_baseTitle, commit,
          lv, pay1, pay1Check, pay2, pay2Check, pay3, pay3Check, payMoney, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
