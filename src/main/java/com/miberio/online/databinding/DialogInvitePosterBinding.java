/*
 * Binds the dialog_invite_poster layout, a ConstraintLayout root, to eight views: two images, a
 * nested poster ConstraintLayout, its ShapeConstraintLayout wrapper, and four text views, one of
 * them a ShapeTextView. Both shape types come from the com.hjq.shape library. inflate reads the
 * layout and passes its root to bind. bind checks all eight ids in order and only then calls the
 * private constructor. The first missing id ends binding with a NullPointerException that names
 * it. Because the lookups are typed, a view whose class changes in the layout fails with
 * ClassCastException instead.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogInvitePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivInviteCard;

  /**
   * A ConstraintLayout nested inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout sclPoster;

  /**
   * Typed as the shape library's ShapeConstraintLayout, so the view under scl_poster_outer must be
   * of that class or a subclass.
   */
  @NonNull
  public final ShapeConstraintLayout sclPosterOuter;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as a ShapeTextView, unlike the plain TextView fields beside it.
   */
  @NonNull
  public final ShapeTextView textView6;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopywriting;

  private DialogInvitePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivInviteCard,
      @NonNull ConstraintLayout sclPoster, @NonNull ShapeConstraintLayout sclPosterOuter,
      @NonNull TextView textView3, @NonNull ShapeTextView textView6, @NonNull TextView tvCode,
      @NonNull TextView tvCopywriting) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivInviteCard = ivInviteCard;
    this.sclPoster = sclPoster;
    this.sclPosterOuter = sclPosterOuter;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tvCode = tvCode;
    this.tvCopywriting = tvCopywriting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params while inflating. attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_invite_card;
      ImageView ivInviteCard = rootView.findViewById(id);
      if (ivInviteCard == null) {
        break missingId;
      }

      id = R.id.scl_poster;
      // Both the root and this view are ConstraintLayouts, but they are distinct. The root is the
      // view passed to bind, while this one is found under scl_poster.
      ConstraintLayout sclPoster = rootView.findViewById(id);
      if (sclPoster == null) {
        break missingId;
      }

      id = R.id.scl_poster_outer;
      // The inferred type here is ShapeConstraintLayout. A plain ConstraintLayout under
      // scl_poster_outer would throw ClassCastException at this assignment.
      ShapeConstraintLayout sclPosterOuter = rootView.findViewById(id);
      if (sclPosterOuter == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      // Same rule as above: the view under textView6 must be a ShapeTextView.
      ShapeTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // tvCopywriting is the eighth and last lookup. Its absence is reported only after the seven
      // earlier views were found.
      id = R.id.tvCopywriting;
      TextView tvCopywriting = rootView.findViewById(id);
      if (tvCopywriting == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new DialogInvitePosterBinding((ConstraintLayout) rootView, imageView, ivInviteCard,
          sclPoster, sclPosterOuter, textView3, textView6, tvCode, tvCopywriting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
