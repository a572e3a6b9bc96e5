/*
 * Gives typed access to the views of the right-hand chat video row layout, so callers do not
 * repeat ID lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * finds each child by ID once and stores it in a final field. getRoot returns the row's top
 * LinearLayout so it can be placed in a list or container. The parent field is the root itself
 * rather than a separate child, so parent and getRoot hold the same object.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatRightVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ProgressBar loading;

  /**
   * bind sets this from the root view cast to LinearLayout, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView read;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final LinearLayout videoView;

  private ItemOnlineChatRightVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ImageView ivPhoto, @NonNull ProgressBar loading,
      @NonNull LinearLayout parent, @NonNull TextView read, @NonNull ImageView videoImage,
      @NonNull TextView videoTime, @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivPhoto = ivPhoto;
    this.loading = loading;
    this.parent = parent;
    this.read = read;
    this.videoImage = videoImage;
    this.videoTime = videoTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineChatRightVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so the root takes layout
   * parameters from that parent without being added to it. Adding happens only in the branch
   * below, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemOnlineChatRightVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_chat_right_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatRightVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups run in field order and the first absent view ends the block, so only that ID is
    // reported even if later views are missing too.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // No lookup is done here; the root must be a LinearLayout or this cast throws
      // ClassCastException before the later views are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.read;
      TextView read = rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      LinearLayout videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemOnlineChatRightVideoBinding((LinearLayout) rootView, checkbox, ivPhoto,
          loading, parent, read, videoImage, videoTime, videoView);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns that number into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
