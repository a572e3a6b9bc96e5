/*
 * Binds a dialog layout with a LinearLayout root holding a descendant LinearLayout, two ImageViews
 * and a TextView, each kept as a final field. Both inflate paths create the views and call bind,
 * which finds the four ids in order. It builds the object only when all are present, otherwise
 * throwing with the name of the first absent id.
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

public final class DialogRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView recorderDialogIcon;

  @NonNull
  public final TextView recorderDialogLabel;

  @NonNull
  public final ImageView recorderDialogVoice;

  private DialogRecorderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLike,
      @NonNull ImageView recorderDialogIcon, @NonNull TextView recorderDialogLabel,
      @NonNull ImageView recorderDialogVoice) {
    this.rootView = rootView;
    this.llLike = llLike;
    this.recorderDialogIcon = recorderDialogIcon;
    this.recorderDialogLabel = recorderDialogLabel;
    this.recorderDialogVoice = recorderDialogVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; adding it to parent below
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so each view may sit at any depth.
      // ll_like is checked first and would be the one reported if it and later ids were all
      // absent.
      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.recorder_dialog_icon;
      ImageView recorderDialogIcon = rootView.findViewById(id);
      if (recorderDialogIcon == null) {
        break missingId;
      }

      id = R.id.recorder_dialog_label;
      TextView recorderDialogLabel = rootView.findViewById(id);
      if (recorderDialogLabel == null) {
        break missingId;
      }

      id = R.id.recorder_dialog_voice;
      ImageView recorderDialogVoice = rootView.findViewById(id);
      if (recorderDialogVoice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new DialogRecorderBinding((LinearLayout) rootView, llLike, recorderDialogIcon,
          recorderDialogLabel, recorderDialogVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
