/*
 * Binds activity_main4_feedback, a FrameLayout-rooted screen with a title bar, a commit container,
 * the edt input and a num text view. Both inflate overloads end in bind. bind checks those four
 * ids in order and throws naming the first missing one, so a returned instance has every field
 * set.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain4FeedbackBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout commit;

  @NonNull
  public final EditText edt;

  /**
   * A TextView looked up under R.id.num; it is required like every other child here.
   */
  @NonNull
  public final TextView num;

  private ActivityMain4FeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout commit,
      @NonNull EditText edt, @NonNull TextView num) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.edt = edt;
    this.num = num;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_main4_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4FeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run baseTitle, commit, edt, num; e.g. with only num absent, three lookups succeed and
    // id ends as R.id.num.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      LinearLayout commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new ActivityMain4FeedbackBinding((FrameLayout) rootView, binding_baseTitle, commit,
          edt, num);
    }
    // Converts the remaining id into its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
