/*
 * Holds typed references to the views of the activity_main2_release_demand layout, so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds fourteen views under that root in a fixed order, wraps the
 * base_title view in an ActionBarLayoutBinding, and passes everything to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. The instance only stores
 * references and does nothing after construction.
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

public final class ActivityMain2ReleaseDemandBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. bind casts it to FrameLayout, so a tree whose
   * top view has another type throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view found under base_title, not a raw view.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout choose1;

  @NonNull
  public final TextView choose1Tv;

  @NonNull
  public final LinearLayout choose2;

  @NonNull
  public final TextView choose2Tv;

  @NonNull
  public final LinearLayout choose3;

  @NonNull
  public final TextView choose3Tv;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageWatcher imageWatcher;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout release;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final ImageView videoImg;

  private ActivityMain2ReleaseDemandBinding(@NonNull FrameLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout choose1,
      @NonNull TextView choose1Tv, @NonNull LinearLayout choose2, @NonNull TextView choose2Tv,
      @NonNull LinearLayout choose3, @NonNull TextView choose3Tv, @NonNull EditText content,
      @NonNull ImageView delete, @NonNull ImageWatcher imageWatcher,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout release,
      @NonNull LinearLayout video, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.choose1 = choose1;
    this.choose1Tv = choose1Tv;
    this.choose2 = choose2;
    this.choose2Tv = choose2Tv;
    this.choose3 = choose3;
    this.choose3Tv = choose3Tv;
    this.content = content;
    this.delete = delete;
    this.imageWatcher = imageWatcher;
    this.recyclerView = recyclerView;
    this.release = release;
    this.video = video;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container.
   * The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMain2ReleaseDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityMain2ReleaseDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that match
    // the parent, while this method decides whether to attach. The root is therefore added at most
    // once.
    View root = inflater.inflate(R.layout.activity_main2_release_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2ReleaseDemandBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a null result leaves the labeled block the error names the
    // first missing view. For example, it names choose2_tv if every view before it was found.
    int id;
    missingId: {
      // This layout's title ID is base_title, with an underscore. A layout that uses baseTitle
      // instead fails this first check.
      id = R.id.base_title;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.choose1;
      LinearLayout choose1 = (LinearLayout) rootView.findViewById(id);
      if (choose1 == null) {
        break missingId;
      }

      id = R.id.choose1_tv;
      TextView choose1Tv = (TextView) rootView.findViewById(id);
      if (choose1Tv == null) {
        break missingId;
      }

      id = R.id.choose2;
      LinearLayout choose2 = (LinearLayout) rootView.findViewById(id);
      if (choose2 == null) {
        break missingId;
      }

      id = R.id.choose2_tv;
      TextView choose2Tv = (TextView) rootView.findViewById(id);
      if (choose2Tv == null) {
        break missingId;
      }

      id = R.id.choose3;
      LinearLayout choose3 = (LinearLayout) rootView.findViewById(id);
      if (choose3 == null) {
        break missingId;
      }

      id = R.id.choose3_tv;
      TextView choose3Tv = (TextView) rootView.findViewById(id);
      if (choose3Tv == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.release;
      LinearLayout release = (LinearLayout) rootView.findViewById(id);
      if (release == null) {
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

      // Reached only when all fourteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityMain2ReleaseDemandBinding((FrameLayout) rootView, binding_baseTitle,
          choose1, choose1Tv, choose2, choose2Tv, choose3, choose3Tv, content, delete, imageWatcher,
          recyclerView, release, video, videoImg);
    }
    // getResourceName gives the qualified name of the ID that failed, so the message points to the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
