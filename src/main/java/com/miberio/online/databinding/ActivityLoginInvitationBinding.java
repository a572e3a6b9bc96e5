/*
 * Maps the activity_login_invitation view tree onto three required child views and the nested
 * baseTitle binding, all held in final fields. inflate creates the tree, optionally adds it to a
 * parent, and then calls bind. bind checks the ids in a fixed order and throws on the first one
 * that is missing, so an instance never carries a null field.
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

public final class ActivityLoginInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView binding;

  @NonNull
  public final TextView going;

  @NonNull
  public final EditText invitationCode;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityLoginInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView binding, @NonNull TextView going,
      @NonNull EditText invitationCode) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.binding = binding;
    this.going = going;
    this.invitationCode = invitationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater; with attachToParent true and a null
   * parent, that call throws before bind runs.
   */
  @NonNull
  public static ActivityLoginInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInvitationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order is baseTitle, binding, going, invitation_code; the first failure decides which
    // id is reported.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.binding;
      TextView binding = rootView.findViewById(id);
      if (binding == null) {
        break missingId;
      }

      id = R.id.going;
      TextView going = rootView.findViewById(id);
      if (going == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      EditText invitationCode = rootView.findViewById(id);
      if (invitationCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all three
      // children and baseTitle exist.
      return new ActivityLoginInvitationBinding((LinearLayout) rootView, binding_baseTitle, binding,
          going, invitationCode);
    }
    // getResourceName converts the int id into a readable name, so a tree without going produces a
    // message ending in the resource name for R.id.going.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
