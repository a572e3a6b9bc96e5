/*
 * Binds the activity_main4_setting_qr layout to final fields: a title bar, two ImageViews, three
 * TextViews and an inner LinearLayout named top, all under a LinearLayout root. bind resolves
 * these seven ids in order and constructs the binding only after all are found. The inflate
 * overloads only produce the root view and forward it to bind.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain4SettingQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout top;

  private ActivityMain4SettingQrBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView groupName, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull TextView prompt, @NonNull TextView save,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.groupName = groupName;
    this.img = img;
    this.img1 = img1;
    this.prompt = prompt;
    this.save = save;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4SettingQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4SettingQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main4_setting_qr, parent, false);
    // When attachToParent is true, the inflated root becomes the parent's last child before
    // binding, and getRoot later returns that same view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4SettingQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar is stored as its own binding object, produced by ActionBarLayoutBinding.bind
      // before group_name and the rest are looked up.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the root type; a layout whose root is another view class
      // fails here with ClassCastException.
      return new ActivityMain4SettingQrBinding((LinearLayout) rootView, binding_baseTitle,
          groupName, img, img1, prompt, save, top);
    }
    // Reached only after a break, with id left on the view that was not found. For example, it is
    // R.id.save when group_name, img, img1 and prompt all exist but save does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
