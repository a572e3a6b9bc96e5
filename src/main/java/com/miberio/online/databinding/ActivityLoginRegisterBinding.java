/*
 * Exposes the activity_login_register view tree as seven required child views plus the nested
 * baseTitle binding, each in a final field, for a screen with phone, code, invitation-code and two
 * password inputs. Callers get an instance only through inflate, which builds the tree and calls
 * bind, or through bind on an existing tree. bind looks up every id in a fixed order and
 * constructs the object only when all are present. A missing id ends the search with an exception
 * naming it.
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

public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final EditText invitationCode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwd;

  /**
   * A second EditText, distinct from pwd; both are required, and bind fails if either id is
   * absent.
   */
  @NonNull
  public final EditText pwd1;

  @NonNull
  public final TextView register;

  private ActivityLoginRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText code,
      @NonNull TextView getcode, @NonNull EditText invitationCode, @NonNull EditText phone,
      @NonNull EditText pwd, @NonNull EditText pwd1, @NonNull TextView register) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.code = code;
    this.getcode = getcode;
    this.invitationCode = invitationCode;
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
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent informs layout parameters only; the addView step below is what actually attaches, and
   * it needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The ids are checked in this order: baseTitle, code, getcode, invitation_code, phone, pwd,
    // pwd1, register. A tree missing both pwd and register is reported as missing pwd, because the
    // search stops at the first failure.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Created once its view exists; if a later id is missing, this object is dropped along with
      // the rest of the call.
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

      id = R.id.invitation_code;
      EditText invitationCode = rootView.findViewById(id);
      if (invitationCode == null) {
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

      // Looked up separately from pwd, so a layout that has only one of the two ids fails here or
      // at the pwd check above.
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

      // Casting the root to LinearLayout requires the layout's root element to be that type;
      // otherwise the error is a ClassCastException, not the missing-view message.
      return new ActivityLoginRegisterBinding((LinearLayout) rootView, binding_baseTitle, code,
          getcode, invitationCode, phone, pwd, pwd1, register);
    }
    // id still holds the value that failed, so the message names exactly one view, the first one
    // missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
