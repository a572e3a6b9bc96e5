/*
 * Binds the dialog_friend_circle_header_bg layout, a LinearLayout root, to two LinearLayout
 * options, option1 and option4. inflate reads the layout and defers to bind. bind finds both ids
 * in order and constructs the binding only when each is present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class DialogFriendCircleHeaderBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final LinearLayout option4;

  private DialogFriendCircleHeaderBgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout option1, @NonNull LinearLayout option4) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option4 = option4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendCircleHeaderBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendCircleHeaderBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_friend_circle_header_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendCircleHeaderBgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.option1;
      // option1 is checked first, so if both options are missing, the error names option1 and
      // option4 is never looked up.
      LinearLayout option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option4;
      LinearLayout option4 = rootView.findViewById(id);
      if (option4 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root even though both options were found.
      return new DialogFriendCircleHeaderBgBinding((LinearLayout) rootView, option1, option4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
