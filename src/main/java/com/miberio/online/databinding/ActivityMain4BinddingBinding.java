/*
 * Gives typed access to the activity_main4_bindding layout: a title bar binding, the commit
 * container and three EditText fields, etAlipayCode, etIdNUmber and etRealName. Inflation always
 * goes through bind. bind checks the ids in field order and throws on the first one absent, so a
 * returned instance has all five references filled.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain4BinddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout commit;

  @NonNull
  public final EditText etAlipayCode;

  @NonNull
  public final EditText etIdNUmber;

  @NonNull
  public final EditText etRealName;

  /**
   * Private; the only caller is bind, once each view has been found.
   */
  private ActivityMain4BinddingBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout commit,
      @NonNull EditText etAlipayCode, @NonNull EditText etIdNUmber, @NonNull EditText etRealName) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.etAlipayCode = etAlipayCode;
    this.etIdNUmber = etIdNUmber;
    this.etRealName = etRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4BinddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4BinddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, so the method returns it rather than parent; any attach
    // follows by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main4_bindding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4BinddingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks only decides which id is reported: with both commit and et_realName absent,
    // the message names commit, because it is checked first.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The included title view is wrapped only after its null check.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      LinearLayout commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.et_alipayCode;
      EditText etAlipayCode = rootView.findViewById(id);
      if (etAlipayCode == null) {
        break missingId;
      }

      id = R.id.et_idNUmber;
      EditText etIdNUmber = rootView.findViewById(id);
      if (etIdNUmber == null) {
        break missingId;
      }

      id = R.id.et_realName;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails this cast.
      return new ActivityMain4BinddingBinding((LinearLayout) rootView, binding_baseTitle, commit,
          etAlipayCode, etIdNUmber, etRealName);
    }
    // Reached only through a break, with id set to the absent view; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
