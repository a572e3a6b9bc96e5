/*
 * Gives typed access to the activity_login_binding view tree: five required child views held in
 * final fields, plus the baseTitle view wrapped in an ActionBarLayoutBinding. inflate builds the
 * tree and forwards it to bind. bind searches for each id in a fixed order and constructs the
 * instance only after all of them are found. The first id that cannot be found ends the search
 * with a NullPointerException that names it.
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

public final class ActivityLoginBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * A TextView whose layout id happens to be binding; it has nothing to do with the ViewBinding
   * interface or the nested baseTitle binding.
   */
  @NonNull
  public final TextView binding;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final EditText invitationCode;

  @NonNull
  public final EditText phone;

  private ActivityLoginBindingBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView binding, @NonNull EditText code,
      @NonNull TextView getcode, @NonNull EditText invitationCode, @NonNull EditText phone) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.binding = binding;
    this.code = code;
    this.getcode = getcode;
    this.invitationCode = invitationCode;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still passed to the inflater for layout parameters, but attachment is left to the
   * addView below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this labelled block by break is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Built right after its view is found, before the remaining lookups, so a later missing id
      // still throws after this object already exists.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.binding;
      TextView binding = rootView.findViewById(id);
      if (binding == null) {
        break missingId;
      }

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

      // The root must itself be a LinearLayout, or this cast fails with ClassCastException even
      // though every child was found.
      return new ActivityLoginBindingBinding((LinearLayout) rootView, binding_baseTitle, binding,
          code, getcode, invitationCode, phone);
    }
    // For example, if only invitation_code is missing, id holds R.id.invitation_code at this
    // point, and its resource name, not the number, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
