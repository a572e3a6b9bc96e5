/*
 * Binds the views of the activity_main4_setting_modify layout, a LinearLayout holding a title bar,
 * two EditText fields and a prompt TextView, to final fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id in a fixed order and builds the
 * binding only if all four exist; otherwise it throws with the resource name of the first missing
 * id.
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

public final class ActivityMain4SettingModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final TextView prompt;

  private ActivityMain4SettingModifyBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull EditText edt1, @NonNull EditText edt2,
      @NonNull TextView prompt) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4SettingModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4SettingModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main4_setting_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4SettingModifyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; each break leaves it on the failing id, so the message after
    // the block names exactly that view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Binding the title bar first means anything thrown inside ActionBarLayoutBinding.bind
      // propagates before edt1, edt2 and prompt are looked up.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.edt1;
      EditText edt1 = rootView.findViewById(id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      EditText edt2 = rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child is found.
      return new ActivityMain4SettingModifyBinding((LinearLayout) rootView, binding_baseTitle, edt1,
          edt2, prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
