/*
 * Binds the note-setting layout to a nested title bar and two row-and-text pairs, with a
 * LinearLayout as the root. Both inflate overloads go through bind. bind resolves baseTitle,
 * label, label_tv, note and note_tv in order. It passes them to the private constructor only when
 * all are found, so every field of an instance is non-null. Otherwise it throws a
 * NullPointerException whose message names the first absent id.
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

public final class ActivityUserInfoSetNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  /**
   * The label row and its TextView are separate fields, so the row and its text are reached
   * independently; note and noteTv follow the same pattern.
   */
  @NonNull
  public final LinearLayout label;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final TextView noteTv;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ActivityUserInfoSetNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout label,
      @NonNull TextView labelTv, @NonNull LinearLayout note, @NonNull TextView noteTv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.label = label;
    this.labelTv = labelTv;
    this.note = note;
    this.noteTv = noteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoSetNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSetNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives root layout parameters from parent. The
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_set_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Since binding follows attaching, an exception here leaves root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSetNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first failed lookup breaks out with its id; later ids are not checked.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Exceptions from the title bar's bind end this method before label is looked up.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.label;
      LinearLayout label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.note;
      LinearLayout note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserInfoSetNoteBinding((LinearLayout) rootView, binding_baseTitle, label,
          labelTv, note, noteTv);
    }
    // Example: if label and label_tv exist but note does not, id is R.id.note and the message ends
    // in package:id/note form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
