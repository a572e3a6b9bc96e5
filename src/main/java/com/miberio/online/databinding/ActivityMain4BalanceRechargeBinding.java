/*
 * Maps the activity_main4_balance_recharge layout, rooted in a LinearLayout, to fourteen typed
 * fields: the nested title binding, an EditText, two ImageViews and ten LinearLayouts, six of
 * which are the numbered moneyParent containers. Inflating goes through bind. bind walks the IDs
 * in declaration order, breaks out of its labeled block at the first null result, and turns the ID
 * it last tried into the message of a NullPointerException. A successful bind hands every
 * reference to the private constructor, and the fields never change afterwards.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain4BalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout commit;

  @NonNull
  public final LinearLayout lv;

  /**
   * The six moneyParent fields are separate references with IDs money_parent1 through
   * money_parent6. They are not kept in an array, so code that treats them as a group has to list
   * each one.
   */
  @NonNull
  public final LinearLayout moneyParent1;

  @NonNull
  public final LinearLayout moneyParent2;

  @NonNull
  public final LinearLayout moneyParent3;

  @NonNull
  public final LinearLayout moneyParent4;

  @NonNull
  public final LinearLayout moneyParent5;

  @NonNull
  public final LinearLayout moneyParent6;

  /**
   * Declared as EditText, so bind needs the view under my_money to be an EditText or a subclass.
   */
  @NonNull
  public final EditText myMoney;

  @NonNull
  public final LinearLayout typeWx;

  @NonNull
  public final ImageView typeWxCheck;

  @NonNull
  public final LinearLayout typeZhifubao;

  @NonNull
  public final ImageView typeZhifubaoCheck;

  /**
   * Takes the views in the same order bind finds them. Only bind calls it, so every argument has
   * already passed a null check.
   */
  private ActivityMain4BalanceRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout commit,
      @NonNull LinearLayout lv, @NonNull LinearLayout moneyParent1,
      @NonNull LinearLayout moneyParent2, @NonNull LinearLayout moneyParent3,
      @NonNull LinearLayout moneyParent4, @NonNull LinearLayout moneyParent5,
      @NonNull LinearLayout moneyParent6, @NonNull EditText myMoney,
      @NonNull LinearLayout typeWx, @NonNull ImageView typeWxCheck,
      @NonNull LinearLayout typeZhifubao, @NonNull ImageView typeZhifubaoCheck) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.lv = lv;
    this.moneyParent1 = moneyParent1;
    this.moneyParent2 = moneyParent2;
    this.moneyParent3 = moneyParent3;
    this.moneyParent4 = moneyParent4;
    this.moneyParent5 = moneyParent5;
    this.moneyParent6 = moneyParent6;
    this.myMoney = myMoney;
    this.typeWx = typeWx;
    this.typeWxCheck = typeWxCheck;
    this.typeZhifubao = typeZhifubao;
    this.typeZhifubaoCheck = typeZhifubaoCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent. The caller adds getRoot() to a container afterwards.
   */
  @NonNull
  public static ActivityMain4BalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4BalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches. The branch below does that instead
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main4_balance_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4BalanceRechargeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early break it still names the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title binding is built right after its view is found, before any of the remaining
      // thirteen lookups.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      LinearLayout commit = (LinearLayout) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = (LinearLayout) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // money_parent1 through money_parent6 are checked one after another. If money_parent4 is
      // absent, the first three pass and the error names money_parent4.
      id = R.id.money_parent1;
      LinearLayout moneyParent1 = (LinearLayout) rootView.findViewById(id);
      if (moneyParent1 == null) {
        break missingId;
      }

      id = R.id.money_parent2;
      LinearLayout moneyParent2 = (LinearLayout) rootView.findViewById(id);
      if (moneyParent2 == null) {
        break missingId;
      }

      id = R.id.money_parent3;
      LinearLayout moneyParent3 = (LinearLayout) rootView.findViewById(id);
      if (moneyParent3 == null) {
        break missingId;
      }

      id = R.id.money_parent4;
      LinearLayout moneyParent4 = (LinearLayout) rootView.findViewById(id);
      if (moneyParent4 == null) {
        break missingId;
      }

      id = R.id.money_parent5;
      LinearLayout moneyParent5 = (LinearLayout) rootView.findViewById(id);
      if (moneyParent5 == null) {
        break missingId;
      }

      id = R.id.money_parent6;
      LinearLayout moneyParent6 = (LinearLayout) rootView.findViewById(id);
      if (moneyParent6 == null) {
        break missingId;
      }

      id = R.id.my_money;
      EditText myMoney = (EditText) rootView.findViewById(id);
      if (myMoney == null) {
        break missingId;
      }

      id = R.id.type_wx;
      LinearLayout typeWx = (LinearLayout) rootView.findViewById(id);
      if (typeWx == null) {
        break missingId;
      }

      id = R.id.type_wx_check;
      ImageView typeWxCheck = (ImageView) rootView.findViewById(id);
      if (typeWxCheck == null) {
        break missingId;
      }

      id = R.id.type_zhifubao;
      LinearLayout typeZhifubao = (LinearLayout) rootView.findViewById(id);
      if (typeZhifubao == null) {
        break missingId;
      }

      id = R.id.type_zhifubao_check;
      ImageView typeZhifubaoCheck = (ImageView) rootView.findViewById(id);
      if (typeZhifubaoCheck == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so bind on a tree with another root type
      // throws a ClassCastException after all fourteen lookups succeed.
      return new ActivityMain4BalanceRechargeBinding((LinearLayout) rootView, binding_baseTitle,
          commit, lv, moneyParent1, moneyParent2, moneyParent3, moneyParent4, moneyParent5,
          moneyParent6, myMoney, typeWx, typeWxCheck, typeZhifubao, typeZhifubaoCheck);
    }
    // Turns the failing numeric ID into its qualified resource name, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
