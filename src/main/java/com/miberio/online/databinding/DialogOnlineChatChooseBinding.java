/*
 * Wraps an inflated dialog layout and exposes its root LinearLayout plus twelve descendant views
 * (six LinearLayouts and six TextViews) as final fields. Both inflate overloads end in bind, so
 * every instance passes through the same lookup of all twelve ids. bind either builds the object
 * with every reference non-null or throws, naming the first id it could not find. The object
 * stores only these references, and callers work with the views through the fields.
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

public final class DialogOnlineChatChooseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llMultipleChoic;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvMultipleChoice;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so the only way to get an instance is through bind, which ensures that no argument is
   * null.
   */
  private DialogOnlineChatChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llForward, @NonNull LinearLayout llMultipleChoic,
      @NonNull LinearLayout llWithdraw, @NonNull TextView tvCollect, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvForward, @NonNull TextView tvMultipleChoice,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.llCollect = llCollect;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llForward = llForward;
    this.llMultipleChoic = llMultipleChoic;
    this.llWithdraw = llWithdraw;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvForward = tvForward;
    this.tvMultipleChoice = tvMultipleChoice;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineChatChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineChatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent, which is what bind needs. A given parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_online_chat_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineChatChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds the view that was absent. For
      // example, if ll_collect and ll_copy are found but ll_delete is not, id equals
      // R.id.ll_delete when the block is left.
      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_forward;
      LinearLayout llForward = rootView.findViewById(id);
      if (llForward == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choic;
      LinearLayout llMultipleChoic = rootView.findViewById(id);
      if (llMultipleChoic == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_multiple_choice;
      TextView tvMultipleChoice = rootView.findViewById(id);
      if (tvMultipleChoice == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new DialogOnlineChatChooseBinding((LinearLayout) rootView, llCollect, llCopy,
          llDelete, llForward, llMultipleChoic, llWithdraw, tvCollect, tvCopy, tvDelete, tvForward,
          tvMultipleChoice, tvWithdraw);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the
    // exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
