/*
 * Binds the appeal form layout to a header sub-binding, a content input, two text views, a list,
 * and the commit and reason rows; the root is a FrameLayout. Both inflate variants hand the new
 * tree to bind, which checks seven ids in order and throws naming the first one missing. Unlike
 * the other bindings here, the header is looked up under base_title rather than baseTitle, so the
 * layout must use that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityUserInfoAppealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout commit;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout reason;

  @NonNull
  public final TextView reasontv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserInfoAppealBinding(@NonNull FrameLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout commit,
      @NonNull EditText content, @NonNull TextView num, @NonNull LinearLayout reason,
      @NonNull TextView reasontv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.content = content;
    this.num = num;
    this.reason = reason;
    this.reasontv = reasontv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only; attaching is handled by the following step.
    View root = inflater.inflate(R.layout.activity_user_info_appeal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoAppealBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // This layout's header id is base_title; renaming it in the layout without matching here
      // makes every bind fail at this first check.
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(R.id.base_title);
      if (baseTitle == null) {
        break missingId;
      }
      // Wraps the header view in its own binding, so its contents are reached through baseTitle.
      ActionBarLayoutBinding baseTitle_ = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      LinearLayout commit = rootView.findViewById(R.id.commit);
      if (commit == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      id = R.id.reason;
      LinearLayout reason = rootView.findViewById(R.id.reason);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasontv;
      TextView reasontv = rootView.findViewById(R.id.reasontv);
      if (reasontv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigned from the generic findViewById, so a view with this id that is not a RecyclerView
      // causes a ClassCastException here.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityUserInfoAppealBinding((FrameLayout) rootView, baseTitle_, commit, content,
          num, reason, reasontv, recyclerView);
    }
    // For a missing reasontv, id still holds R.id.reasontv, and the thrown message ends with its
    // full resource name, of the form package:id/reasontv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
