/*
 * Binds the data-setting layout, a LinearLayout root holding a nested title bar, five rows and
 * three Switch widgets, to final typed fields. Both inflate overloads pass the inflated root to
 * bind. bind resolves baseTitle first, then operate1 to operate5, then switch1 to switch3. It
 * returns an instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityUserInfoDataSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout operate1;

  @NonNull
  public final LinearLayout operate2;

  @NonNull
  public final LinearLayout operate3;

  @NonNull
  public final LinearLayout operate4;

  @NonNull
  public final LinearLayout operate5;

  /**
   * The switches are exposed as the widgets themselves; this object keeps no copy of their checked
   * state.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final Switch switch3;

  /**
   * Reached only from bind, so each field was checked non-null before this runs.
   */
  private ActivityUserInfoDataSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout operate1,
      @NonNull LinearLayout operate2, @NonNull LinearLayout operate3, @NonNull LinearLayout operate4,
      @NonNull LinearLayout operate5, @NonNull Switch switch1, @NonNull Switch switch2,
      @NonNull Switch switch3) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.operate3 = operate3;
    this.operate4 = operate4;
    this.operate5 = operate5;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoDataSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block is left either by the return at its end or by a break, which carries the id of the
    // missing view out to the throw.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Binds the title bar before the rows are checked, so if this call throws, none of the later
      // ids are examined.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(id);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.operate2;
      LinearLayout operate2 = rootView.findViewById(id);
      if (operate2 == null) {
        break missingId;
      }

      id = R.id.operate3;
      LinearLayout operate3 = rootView.findViewById(id);
      if (operate3 == null) {
        break missingId;
      }

      id = R.id.operate4;
      LinearLayout operate4 = rootView.findViewById(id);
      if (operate4 == null) {
        break missingId;
      }

      id = R.id.operate5;
      LinearLayout operate5 = rootView.findViewById(id);
      if (operate5 == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      Switch switch3 = rootView.findViewById(id);
      if (switch3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserInfoDataSettingBinding((LinearLayout) rootView, binding_baseTitle,
          operate1, operate2, operate3, operate4, operate5, switch1, switch2, switch3);
    }
    // Example: if operate1 and operate2 are found but operate3 is not, id holds R.id.operate3 and
    // the exception names it in package:id/operate3 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
