/*
 * Gives typed access to the activity_main0_history view tree: an image, a linear container, two
 * text views, an HRecyclerView and a SmartRefreshLayout, plus the nested baseTitle binding.
 * inflate builds the tree, optionally attaches it to a parent, then hands it to bind. bind looks
 * up each id in a fixed order and constructs the object only when every one is present. It throws
 * on the first missing id instead of leaving a field null.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMain0HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final ImageView header;

  /**
   * A child LinearLayout found by its own id; it is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView nickname;

  /**
   * A TextView under the num id; nothing in this class sets or reads its text.
   */
  @NonNull
  public final TextView num;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMain0HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull ImageView header,
      @NonNull LinearLayout layout, @NonNull TextView nickname, @NonNull TextView num,
      @NonNull HRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.header = header;
    this.layout = layout;
    this.nickname = nickname;
    this.num = num;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain0HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while telling the inflater not to attach lets parent shape the root's layout
   * parameters. Attaching is left to addView, which requires a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ActivityMain0HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main0_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain0HistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Seven lookups run in the order baseTitle, header, layout, nickname, num, recyclerView,
    // refreshLayout, and the break on the first null skips all the rest.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // The found view must be an HRecyclerView or a subclass, because the generic findViewById
      // result is assigned to that type.
      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails here with ClassCastException
      // even when all seven lookups succeeded.
      return new ActivityMain0HistoryBinding((LinearLayout) rootView, binding_baseTitle, header,
          layout, nickname, num, recyclerView, refreshLayout);
    }
    // For example, a tree holding baseTitle and header but not layout leaves id at R.id.layout, so
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
