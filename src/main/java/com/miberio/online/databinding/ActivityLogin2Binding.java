/*
 * Wraps the activity_login2 view tree so callers reach ten required child views, plus a nested
 * ActionBarLayoutBinding for the baseTitle view, through final fields instead of repeated lookups.
 * Callers either inflate the layout, which builds the tree and passes it to bind, or call bind on
 * a tree they already hold. bind checks every required id before it constructs the object, so no
 * field of an instance is ever null. If any id is absent, bind throws rather than returning a
 * partial binding.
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

public final class ActivityLogin2Binding implements ViewBinding {
  /**
   * The same view that was given to bind, cast to LinearLayout there; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a View: the view found under the baseTitle id is wrapped by
   * ActionBarLayoutBinding.bind, and its own children are reached through this object.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneLogin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final LinearLayout wechatLogin;

  /**
   * Private, so the only way to get an instance is through bind, which has already proved each
   * argument non-null.
   */
  private ActivityLogin2Binding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText code,
      @NonNull TextView getcode, @NonNull LinearLayout llAgreement, @NonNull TextView login,
      @NonNull EditText phone, @NonNull LinearLayout phoneLogin, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAgreement, @NonNull LinearLayout wechatLogin) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.code = code;
    this.getcode = getcode;
    this.llAgreement = llAgreement;
    this.login = login;
    this.phone = phone;
    this.phoneLogin = phoneLogin;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAgreement = tvAgreement;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can only shape the root's
   * layout parameters; attaching happens in a separate step below.
   */
  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set just before each lookup, so when a break leaves this block it still holds the id
    // that failed; everything after the failed lookup is skipped.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so it is created even when a
      // later lookup fails and the whole call throws.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getcode;
      TextView getcode = rootView.findViewById(id);
      if (getcode == null) {
        break missingId;
      }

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

      // The cast assumes the tree's root is a LinearLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityLogin2Binding((LinearLayout) rootView, binding_baseTitle, code, getcode,
          llAgreement, login, phone, phoneLogin, tv1, tv2, tvAgreement, wechatLogin);
    }
    // Reached only by a break. For example, a tree that has every view up to tv1 but lacks tv2
    // leaves id at R.id.tv2, so the message ends with that id's resource name in package:id/tv2
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
