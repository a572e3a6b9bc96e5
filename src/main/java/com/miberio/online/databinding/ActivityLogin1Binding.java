/*
 * Binds the activity_login1 layout. It covers an included action bar held as its own binding,
 * EditText fields with IDs phone and pwd, a login TextView, containers with IDs phone_login and
 * wechat_login, an agreement container with its TextView, and TextViews with IDs tv1 and tv2. Both
 * inflate methods end in bind, and bind can also wrap a view inflated elsewhere. bind checks ten
 * IDs in a fixed order, starting with baseTitle, and throws NullPointerException naming the first
 * missing one, so only complete layouts produce an instance.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 登录页面
 */

public final class ActivityLogin1Binding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  /**
   * Binding of the included baseTitle layout; the bar's own views are reached through it.
   */
  @NotNull
  public final ActionBarLayoutBinding baseTitle;

  @NotNull
  public final LinearLayout llAgreement;

  @NotNull
  public final TextView login;

  @NotNull
  public final EditText phone;

  @NotNull
  public final LinearLayout phoneLogin;

  @NotNull
  public final EditText pwd;

  @NotNull
  public final TextView tv1;

  @NotNull
  public final TextView tv2;

  @NotNull
  public final TextView tvAgreement;

  @NotNull
  public final LinearLayout wechatLogin;

  private ActivityLogin1Binding(@NotNull LinearLayout rootView,
      @NotNull ActionBarLayoutBinding baseTitle, @NotNull LinearLayout llAgreement,
      @NotNull TextView login, @NotNull EditText phone, @NotNull LinearLayout phoneLogin,
      @NotNull EditText pwd, @NotNull TextView tv1, @NotNull TextView tv2,
      @NotNull TextView tvAgreement, @NotNull LinearLayout wechatLogin) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.llAgreement = llAgreement;
    this.login = login;
    this.phone = phone;
    this.phoneLogin = phoneLogin;
    this.pwd = pwd;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAgreement = tvAgreement;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityLogin1Binding inflate(@NotNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityLogin1Binding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and done with addView below, adding the root at most
    // once; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityLogin1Binding bind(@NotNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so when a break exits the block it identifies the view
      // that was not found.
      View baseTitle;
      id = R.id.baseTitle;
      baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_login;
      LinearLayout phoneLogin = rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = rootView.findViewById(id);
      if (pwd == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      LinearLayout wechatLogin = rootView.findViewById(id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root changes type throws
      // ClassCastException here.
      return new ActivityLogin1Binding((LinearLayout) rootView, binding_baseTitle, llAgreement,
          login, phone, phoneLogin, pwd, tv1, tv2, tvAgreement, wechatLogin);
    }
    // If, say, pwd is absent, the earlier lookups succeed and the break happens with id set to
    // R.id.pwd, so the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
