/*
 * Gives typed access to the activity_main2_order_appeal layout: a FrameLayout root holding a title
 * bar, a LinearLayout, an EditText, a TextView and an androidx RecyclerView. Both inflate
 * overloads produce the tree and pass its root to bind. bind looks each view up and stops at the
 * first absent one with a NullPointerException naming it. Otherwise it builds an instance whose
 * final fields point into that tree.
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

public final class ActivityMain2OrderAppealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the view with ID base_title, not baseTitle; the field name is the camel-case form
   * of that ID.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout commit;

  /**
   * Typed as EditText, so the view under the content ID must be an EditText or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMain2OrderAppealBinding(@NonNull FrameLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout commit,
      @NonNull EditText content, @NonNull TextView num, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.content = content;
    this.num = num;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2OrderAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2OrderAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call, so the root gets the parent's layout
    // parameters without being added. addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main2_order_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2OrderAppealBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      LinearLayout commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast requires bind to receive this layout's root. Any other root type
      // fails here even after every lookup has succeeded.
      return new ActivityMain2OrderAppealBinding((FrameLayout) rootView, binding_baseTitle, commit,
          content, num, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
