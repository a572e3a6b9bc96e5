/*
 * Binds the add-friend form layout: a header sub-binding, two text inputs, two switches, a label
 * row with its text and two operation rows. inflate creates the tree either detached or attached.
 * bind then resolves nine ids in a fixed order and throws a NullPointerException with the resource
 * name of the first one missing, so a partly built binding never escapes. All fields are final, so
 * a re-inflated tree needs a new binding.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityUserInfoAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final EditText note;

  @NonNull
  public final LinearLayout operate1;

  @NonNull
  public final LinearLayout operate2;

  @NonNull
  public final EditText reason;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Switch switch2;

  /**
   * Stores the already validated references; no lookups or checks happen here.
   */
  private ActivityUserInfoAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout label,
      @NonNull TextView labelTv, @NonNull EditText note, @NonNull LinearLayout operate1,
      @NonNull LinearLayout operate2, @NonNull EditText reason, @NonNull Switch switch1,
      @NonNull Switch switch2) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.label = label;
    this.labelTv = labelTv;
    this.note = note;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.reason = reason;
    this.switch1 = switch1;
    this.switch2 = switch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params while
    // leaving the attach decision to the step below.
    View root = inflater.inflate(R.layout.activity_user_info_add_friend, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // Checks stop at the first failure, so ids after a missing one are never looked up; with both
    // switch1 and switch2 absent, only switch1 is reported.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      // The header is exposed as a nested binding built from this sub-view, not as a plain view
      // field.
      ActionBarLayoutBinding baseTitle_ = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.label;
      LinearLayout label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = rootView.findViewById(R.id.label_tv);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = rootView.findViewById(R.id.note);
      if (note == null) {
        break missingId;
      }

      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(R.id.operate1);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.operate2;
      LinearLayout operate2 = rootView.findViewById(R.id.operate2);
      if (operate2 == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = rootView.findViewById(R.id.reason);
      if (reason == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      Switch switch2 = rootView.findViewById(R.id.switch2);
      if (switch2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityUserInfoAddFriendBinding((LinearLayout) rootView, baseTitle_, label,
          labelTv, note, operate1, operate2, reason, switch1, switch2);
    }
    // Worked example: if note is missing, id is R.id.note here, and the message reads "Missing
    // required view with ID: " followed by a name of the form package:id/note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
