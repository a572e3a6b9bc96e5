/*
 * Binds activity_main4_collect_note, whose root is a FrameLayout holding add and share ImageViews,
 * a bottom LinearLayout, a HyperTextEditor and the title bar. Inflation builds the tree detached
 * and passes it to bind. bind resolves the ids in field order starting with add, and the first
 * absent id aborts with an exception naming it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.hypertext.view.HyperTextEditor;

public final class ActivityMain4CollectNoteBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot and the cast in bind use that type rather than
   * LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Must be a HyperTextEditor or a subclass; another view class under R.id.hte_content makes the
   * typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final HyperTextEditor hteContent;

  @NonNull
  public final ImageView share;

  private ActivityMain4CollectNoteBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout bottom,
      @NonNull HyperTextEditor hteContent, @NonNull ImageView share) {
    this.rootView = rootView;
    this.add = add;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.hteContent = hteContent;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4CollectNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4CollectNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the note layout's own root is returned and bound.
    View root = inflater.inflate(R.layout.activity_main4_collect_note, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4CollectNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // add is checked before baseTitle, so with both missing the message names add.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Wrapped only once the include has been found, so ActionBarLayoutBinding.bind never
      // receives null from here.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.hte_content;
      HyperTextEditor hteContent = rootView.findViewById(id);
      if (hteContent == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout root would throw ClassCastException
      // here.
      return new ActivityMain4CollectNoteBinding((FrameLayout) rootView, add, binding_baseTitle,
          bottom, hteContent, share);
    }
    // id still holds the id of the lookup that broke out of the block, so the name points to that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
