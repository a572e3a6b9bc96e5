/*
 * Binds the video-playback layout to a header sub-binding and a player view. Both inflate
 * overloads funnel into bind, which looks the two ids up under the root and throws with the
 * missing id's resource name if either is absent. baseTitle is checked first, so it is the one
 * reported when both are missing.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.dueeeke.videoplayer.player.IjkVideoView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final IjkVideoView videoView;

  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching happens in the next step, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding rather than stored as a plain view.
      ActionBarLayoutBinding baseTitle_ = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, baseTitle_, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
