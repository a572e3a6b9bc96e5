/*
 * Holds typed references to the views of the left video chat item layout, found once so callers
 * skip repeated lookups. Inflation creates the view tree and passes it to bind, which checks each
 * required child by ID. bind either throws a NullPointerException naming the first absent child or
 * builds the immutable holder. The root must be a LinearLayout and serves as both getRoot and the
 * parent field.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ItemOnlineChatLeftVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView groupNickname;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final RelativeLayout videoView;

  private ItemOnlineChatLeftVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView groupNickname, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout parent, @NonNull ImageView videoImage, @NonNull TextView videoTime,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.groupNickname = groupNickname;
    this.ivPhoto = ivPhoto;
    this.parent = parent;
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
  public static ItemOnlineChatLeftVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineChatLeftVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_online_chat_left_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineChatLeftVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; checks run in
    // this order, and the first absent ID is the one reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.group_nickname;
      TextView groupNickname = (TextView) rootView.findViewById(id);
      if (groupNickname == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // parent needs no lookup because it is the root itself; this cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.video_image;
      ImageView videoImage = (ImageView) rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = (TextView) rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = (RelativeLayout) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemOnlineChatLeftVideoBinding((LinearLayout) rootView, checkbox, groupNickname,
          ivPhoto, parent, videoImage, videoTime, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
