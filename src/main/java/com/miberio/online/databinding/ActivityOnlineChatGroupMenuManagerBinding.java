/*
 * Binds the activity_online_chat_group_menu_manager layout under a LinearLayout root: a title bar,
 * four option containers operate1 to operate4, and a switch. The one-argument inflate delegates
 * with no parent. The three-argument form inflates detached, adds the root to the parent on
 * request and hands it to bind. bind resolves six ids in declaration order and throws at the first
 * one absent.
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

public final class ActivityOnlineChatGroupMenuManagerBinding implements ViewBinding {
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

  /**
   * Platform Switch; a different widget under the switch1 id makes the implicit cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Switch switch1;

  private ActivityOnlineChatGroupMenuManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout operate1,
      @NonNull LinearLayout operate2, @NonNull LinearLayout operate3,
      @NonNull LinearLayout operate4, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.operate3 = operate3;
    this.operate4 = operate4;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot false means inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_online_chat_group_menu_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title bar binding is made before the other lookups, so it is created even if operate1
      // or a later id fails.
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

      // Last check: with all four operate containers present but switch1 missing, the error names
      // switch1.
      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      return new ActivityOnlineChatGroupMenuManagerBinding((LinearLayout) rootView,
          binding_baseTitle, operate1, operate2, operate3, operate4, switch1);
    }
    // Converts the stored numeric id back to its resource name for the message; reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
