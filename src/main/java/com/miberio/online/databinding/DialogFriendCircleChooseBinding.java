/*
 * Binds the dialog_friend_circle_choose layout, a LinearLayout root, to three choice views. The
 * first choice is a LinearLayout and the other two are TextViews. inflate reads the layout and
 * passes its root to bind. bind checks choose1, choose2 and choose3 in that order and builds the
 * binding through the private constructor only if all are present. A missing one throws a
 * NullPointerException with its resource name.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class DialogFriendCircleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choose1;

  @NonNull
  public final TextView choose2;

  @NonNull
  public final TextView choose3;

  private DialogFriendCircleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choose1, @NonNull TextView choose2, @NonNull TextView choose3) {
    this.rootView = rootView;
    this.choose1 = choose1;
    this.choose2 = choose2;
    this.choose3 = choose3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendCircleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendCircleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params. attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_friend_circle_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendCircleChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choose1;
      // choose1 is looked up as a LinearLayout, while choose2 and choose3 are TextViews. If the
      // layout changes any of these types, the assignment throws ClassCastException instead of
      // breaking out with a missing-id error.
      LinearLayout choose1 = rootView.findViewById(id);
      if (choose1 == null) {
        break missingId;
      }

      id = R.id.choose2;
      TextView choose2 = rootView.findViewById(id);
      if (choose2 == null) {
        break missingId;
      }

      // Reaching this lookup means choose1 and choose2 were found. A missing choose3 therefore
      // leaves id as R.id.choose3 for the error message.
      id = R.id.choose3;
      TextView choose3 = rootView.findViewById(id);
      if (choose3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFriendCircleChooseBinding((LinearLayout) rootView, choose1, choose2, choose3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
