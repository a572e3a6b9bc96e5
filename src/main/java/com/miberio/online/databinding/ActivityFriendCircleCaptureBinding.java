/*
 * Gives typed access to the views of the activity_friend_circle_capture layout: a root
 * LinearLayout, an included action bar, a camera PreviewView, an ImageView and a CircleButtonView.
 * Both inflate methods end in bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up each required view in a fixed order and throws as soon as one is
 * absent. A layout change that drops an ID therefore fails at binding time instead of as a later
 * null dereference.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.CircleButtonView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 朋友圈拍摄
 */

public final class ActivityFriendCircleCaptureBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included action bar rather than its root view, so the bar's children
   * are reached through this object.
   */
  @NotNull
  public final ActionBarLayoutBinding baseTitle;

  @NotNull
  public final ImageView change;

  @NotNull
  public final PreviewView preview;

  @NotNull
  public final CircleButtonView taskPhone;

  private ActivityFriendCircleCaptureBinding(@NotNull LinearLayout rootView,
      @NotNull ActionBarLayoutBinding baseTitle, @NotNull ImageView change,
      @NotNull PreviewView preview, @NotNull CircleButtonView taskPhone) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.change = change;
    this.preview = preview;
    this.taskPhone = taskPhone;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityFriendCircleCaptureBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityFriendCircleCaptureBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the parent only supplies layout parameters here;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_friend_circle_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityFriendCircleCaptureBinding bind(@NotNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing
    // view's ID.
    missingId: {
      View baseTitle;
      id = R.id.baseTitle;
      baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.change;
      ImageView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.task_phone;
      CircleButtonView taskPhone = rootView.findViewById(id);
      if (taskPhone == null) {
        break missingId;
      }

      return new ActivityFriendCircleCaptureBinding((LinearLayout) rootView, binding_baseTitle,
          change, preview, taskPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
