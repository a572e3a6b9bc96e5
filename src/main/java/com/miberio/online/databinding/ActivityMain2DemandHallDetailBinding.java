/*
 * Gives typed access to the twelve required views of the activity_main2_demand_hall_detail layout
 * under a FrameLayout root. These are six TextViews, two ImageViews, an ImageWatcher, a
 * NineGridView, a LinearLayout and a title bar. Either inflate overload produces the tree and
 * passes its root to bind. bind finds the views one by one, wraps the title view in an
 * ActionBarLayoutBinding, and calls the private constructor only when all lookups succeed. The
 * fields are final, so an instance stays tied to the tree it was bound from; a new tree needs a
 * new bind call.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.friendcircle.NineGridView;
import com.github.ielse.imagewatcher.ImageWatcher;

public final class ActivityMain2DemandHallDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so it must be called with this
   * layout's root and not with one of its children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView header;

  /**
   * Typed to the class that the lookup in bind assigns it to. If the layout declared a view of
   * another type under this ID, the assignment from findViewById would fail with
   * ClassCastException.
   */
  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final NineGridView layoutNine;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final ImageView videoImg;

  private ActivityMain2DemandHallDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView address, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull TextView circle, @NonNull TextView content, @NonNull ImageView header,
      @NonNull ImageWatcher imageWatcher, @NonNull NineGridView layoutNine,
      @NonNull TextView member, @NonNull TextView nickname, @NonNull TextView time,
      @NonNull LinearLayout video, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.address = address;
    this.baseTitle = baseTitle;
    this.circle = circle;
    this.content = content;
    this.header = header;
    this.imageWatcher = imageWatcher;
    this.layoutNine = layoutNine;
    this.member = member;
    this.nickname = nickname;
    this.time = time;
    this.video = video;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2DemandHallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2DemandHallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the FrameLayout root. Attaching is deferred
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main2_demand_hall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2DemandHallDetailBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The twelve lookups run in constructor order, and the first one that returns null breaks out
    // with id naming that view. For example, a layout missing both video and video_img reports
    // only video.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.circle;
      TextView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      ImageWatcher imageWatcher = rootView.findViewById(id);
      if (imageWatcher == null) {
        break missingId;
      }

      // Looks up the ID layout_nine; the field name layoutNine is its camel-case form.
      id = R.id.layout_nine;
      NineGridView layoutNine = rootView.findViewById(id);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video;
      LinearLayout video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The title is passed as its binding
      // rather than as the raw view.
      return new ActivityMain2DemandHallDetailBinding((FrameLayout) rootView, address,
          binding_baseTitle, circle, content, header, imageWatcher, layoutNine, member, nickname,
          time, video, videoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
