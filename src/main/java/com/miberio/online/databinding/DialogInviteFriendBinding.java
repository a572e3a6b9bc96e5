/*
 * Binds the dialog_invite_friend layout, whose root is a ConstraintLayout, to four TextViews: a
 * label, cancel, copy-invite-link and create-poster entries. A caller gets an instance from an
 * inflate overload, which reads the layout and calls bind, or from bind directly on an existing
 * root. bind looks up the ids in declared order and calls the private constructor only when all
 * four are present. A missing view throws a NullPointerException with its resource name, and the
 * first gap found is the one reported.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyInviteLink;

  @NonNull
  public final TextView tvCreateInvitePoster;

  private DialogInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView4, @NonNull TextView tvCancel, @NonNull TextView tvCopyInviteLink,
      @NonNull TextView tvCreateInvitePoster) {
    this.rootView = rootView;
    this.textView4 = textView4;
    this.tvCancel = tvCancel;
    this.tvCopyInviteLink = tvCopyInviteLink;
    this.tvCreateInvitePoster = tvCreateInvitePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was given, typed as the layout's ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is a separate step.
    // attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // These ids are camel case, unlike the tv_cancel id used by the tip dialogs, so they resolve
      // to different R.id constants.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopyInviteLink;
      TextView tvCopyInviteLink = rootView.findViewById(id);
      if (tvCopyInviteLink == null) {
        break missingId;
      }

      // If only tvCreateInvitePoster is absent, the first three lookups pass and id ends as
      // R.id.tvCreateInvitePoster for the error.
      id = R.id.tvCreateInvitePoster;
      TextView tvCreateInvitePoster = rootView.findViewById(id);
      if (tvCreateInvitePoster == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogInviteFriendBinding((ConstraintLayout) rootView, textView4, tvCancel,
          tvCopyInviteLink, tvCreateInvitePoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
