/*
 * Gives typed access to the record button and list in a layout whose root is a LinearLayout. Both
 * inflate overloads end in bind, which finds recorder_button and then recorder_list under the
 * root. If one is absent it throws a NullPointerException naming that id; otherwise it builds a
 * holder of the three final references.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.audio.AudioRecordButton;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordButton recorderButton;

  @NonNull
  public final ListView recorderList;

  private ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordButton recorderButton, @NonNull ListView recorderList) {
    this.rootView = rootView;
    this.recorderButton = recorderButton;
    this.recorderList = recorderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recorder_button;
      // findViewById is generic, so if a view with this id is not an AudioRecordButton the
      // assignment fails with ClassCastException rather than returning null.
      AudioRecordButton recorderButton = rootView.findViewById(R.id.recorder_button);
      if (recorderButton == null) {
        break missingId;
      }

      id = R.id.recorder_list;
      ListView recorderList = rootView.findViewById(R.id.recorder_list);
      if (recorderList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even after both lookups
      // succeeded.
      return new ActivityTestBinding((LinearLayout) rootView, recorderButton, recorderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
