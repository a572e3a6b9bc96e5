/*
 * Binds the activity_main4_setting_modify_pwd layout to final fields: a LinearLayout root holding
 * a title bar, four EditText fields (code, phone, pwd, pwd1) and two TextViews (getcode,
 * register). Inflation goes through the three-argument inflate, which inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind checks the seven children in a
 * fixed order and returns a binding only when none is missing. The first absent id ends the search
 * with a NullPointerException naming it.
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

public final class ActivityMain4SettingModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText pwd1;

  @NonNull
  public final TextView register;

  private ActivityMain4SettingModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText code, @NonNull TextView getcode,
      @NonNull EditText phone, @NonNull EditText pwd, @NonNull EditText pwd1,
      @NonNull TextView register) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.code = code;
    this.getcode = getcode;
    this.phone = phone;
    this.pwd = pwd;
    this.pwd1 = pwd1;
    this.register = register;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4SettingModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4SettingModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without
    // attaching it; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_main4_setting_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4SettingModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.code;
      // The generic findViewById casts to EditText on assignment, so a view with this id but an
      // incompatible type throws ClassCastException instead of counting as missing.
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getcode;
      TextView getcode = rootView.findViewById(id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd1;
      EditText pwd1 = rootView.findViewById(id);
      if (pwd1 == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      return new ActivityMain4SettingModifyPwdBinding((LinearLayout) rootView, binding_baseTitle,
          code, getcode, phone, pwd, pwd1, register);
    }
    // Reached only through a break, with id holding the lookup that failed; for example it is
    // R.id.pwd1 if every earlier view was found. getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
