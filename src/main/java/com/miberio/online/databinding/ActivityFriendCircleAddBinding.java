/*
 * Binds the activity_friend_circle_add layout, whose root is a FrameLayout. It gives typed access
 * to an EditText, an ImageWatcher, a RecyclerView, two LinearLayouts, two ImageViews, a TextView
 * and a nested action bar. bind looks each one up by id in order and binds the action bar through
 * ActionBarLayoutBinding. It throws a NullPointerException naming the first missing id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public final class ActivityFriendCircleAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView delete;

  /**
   * Found by id and cast to the library's ImageWatcher class; the cast fails if the layout
   * declares a different class under this id.
   */
  @NonNull
  public final ImageWatcher imageWatcher;

  /**
   * A binding, not a view: the view with id ll_action_bar is handed to
   * ActionBarLayoutBinding.bind, so this field's own llActionBar is that same view.
   */
  @NonNull
  public final ActionBarLayoutBinding llActionBar;

  @NonNull
  public final LinearLayout map;

  @NonNull
  public final TextView mapAddress;

  /**
   * Only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final ImageView videoImg;

  private ActivityFriendCircleAddBinding(@NonNull FrameLayout rootView, @NonNull EditText content,
      @NonNull ImageView delete, @NonNull ImageWatcher imageWatcher,
      @NonNull ActionBarLayoutBinding llActionBar, @NonNull LinearLayout map,
      @NonNull TextView mapAddress, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout video, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.imageWatcher = imageWatcher;
    this.llActionBar = llActionBar;
    this.map = map;
    this.mapAddress = mapAddress;
    this.recyclerView = recyclerView;
    this.video = video;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendCircleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendCircleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the root's layout params while
    // inflate still returns the FrameLayout root that bind needs.
    View root = inflater.inflate(R.layout.activity_friend_circle_add, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendCircleAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      EditText content = (EditText) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageWatcher;
      ImageWatcher imageWatcher = (ImageWatcher) rootView.findViewById(id);
      if (imageWatcher == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      // Fetched as a plain View because its class is checked by the nested bind, which casts it to
      // LinearLayout.
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      // A view missing inside the action bar makes this call throw with the inner id, so the map,
      // recycler and video views are never searched.
      ActionBarLayoutBinding binding_llActionBar = ActionBarLayoutBinding.bind(llActionBar);

      id = R.id.map;
      LinearLayout map = (LinearLayout) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_address;
      TextView mapAddress = (TextView) rootView.findViewById(id);
      if (mapAddress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video;
      LinearLayout video = (LinearLayout) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = (ImageView) rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast to FrameLayout throws
      // ClassCastException if the layout root is of another class.
      return new ActivityFriendCircleAddBinding((FrameLayout) rootView, content, delete,
          imageWatcher, binding_llActionBar, map, mapAddress, recyclerView, video, videoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
