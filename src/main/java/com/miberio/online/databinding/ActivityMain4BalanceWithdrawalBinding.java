/*
 * Holds typed references to the views of the activity_main4_balance_withdrawal layout, so callers
 * read fields instead of repeating lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required id in turn, wraps the included title bar in an
 * ActionBarLayoutBinding, and throws with the id of the first absent view. An instance therefore
 * exists only when all nineteen child references were found. The fields are final, and getRoot
 * returns the top LinearLayout of that same tree.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain4BalanceWithdrawalBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumber1;

  @NonNull
  public final TextView allMoney;

  /**
   * A nested binding rather than a plain view, built from whatever bind finds under
   * R.id.baseTitle.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final TextView bindInfo;

  @NonNull
  public final TextView canMoney;

  @NonNull
  public final LinearLayout commit;

  /**
   * The only editable field in this binding; every other text child is a plain TextView.
   */
  @NonNull
  public final EditText inputMoney;

  @NonNull
  public final LinearLayout lv;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payMoney1;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final LinearLayout typeWx;

  @NonNull
  public final LinearLayout typeZhifubao;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private ActivityMain4BalanceWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView accountNumber1,
      @NonNull TextView allMoney, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull TextView bindBtn, @NonNull TextView bindInfo, @NonNull TextView canMoney,
      @NonNull LinearLayout commit, @NonNull EditText inputMoney, @NonNull LinearLayout lv,
      @NonNull TextView payMoney, @NonNull TextView payMoney1, @NonNull TextView realName,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull LinearLayout typeWx, @NonNull LinearLayout typeZhifubao) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumber1 = accountNumber1;
    this.allMoney = allMoney;
    this.baseTitle = baseTitle;
    this.bindBtn = bindBtn;
    this.bindInfo = bindInfo;
    this.canMoney = canMoney;
    this.commit = commit;
    this.inputMoney = inputMoney;
    this.lv = lv;
    this.payMoney = payMoney;
    this.payMoney1 = payMoney1;
    this.realName = realName;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.typeWx = typeWx;
    this.typeZhifubao = typeZhifubao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4BalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and inflation gets no parent layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4BalanceWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root rather than the
    // parent; a given parent still supplies layout params, and the attach is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_main4_balance_withdrawal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking a required id throws here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityMain4BalanceWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the absent view;
    // e.g. if all_money is missing, account_number and account_number1 were found and id holds
    // R.id.all_money.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number1;
      TextView accountNumber1 = rootView.findViewById(id);
      if (accountNumber1 == null) {
        break missingId;
      }

      id = R.id.all_money;
      TextView allMoney = rootView.findViewById(id);
      if (allMoney == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      // Fetched as a plain View because it is handed to ActionBarLayoutBinding.bind rather than
      // stored directly.
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Called only after the null check, so ActionBarLayoutBinding.bind is never given null from
      // here.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bind_btn;
      TextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_info;
      TextView bindInfo = rootView.findViewById(id);
      if (bindInfo == null) {
        break missingId;
      }

      id = R.id.can_money;
      TextView canMoney = rootView.findViewById(id);
      if (canMoney == null) {
        break missingId;
      }

      id = R.id.commit;
      LinearLayout commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.input_money;
      EditText inputMoney = rootView.findViewById(id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_money1;
      TextView payMoney1 = rootView.findViewById(id);
      if (payMoney1 == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextView realName = rootView.findViewById(id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.type_wx;
      LinearLayout typeWx = rootView.findViewById(id);
      if (typeWx == null) {
        break missingId;
      }

      id = R.id.type_zhifubao;
      LinearLayout typeZhifubao = rootView.findViewById(id);
      if (typeZhifubao == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even when every id is present.
      return new ActivityMain4BalanceWithdrawalBinding((LinearLayout) rootView, accountNumber,
          accountNumber1, allMoney, binding_baseTitle, bindBtn, bindInfo, canMoney, commit,
          inputMoney, lv, payMoney, payMoney1, realName, tv1, tv2, tv3, tv4, typeWx, typeZhifubao);
    }
    // This is reached only through a break, so id still holds the missing view's id. The resource
    // name makes the message readable, e.g. "com.miberio.online:id/all_money".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, and the message carries the resource name rather than the raw
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
