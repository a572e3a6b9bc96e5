/*
 * Gives typed access to the six child views of the activity_map_choose_pos layout, kept in final
 * fields beside its LinearLayout root. Both inflate methods end in bind, and bind can also take a
 * root inflated elsewhere. bind looks each id up in turn and builds the object only once all six
 * are found, so a returned instance holds no null view. If a view is missing, bind throws an
 * exception naming it.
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

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;

public final class ActivityMapChoosePosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RelativeLayout title1;

  @NonNull
  public final TextView tvActionBar;

  @NonNull
  public final View viewTitleStatusHeight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityMapChoosePosBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull HRecyclerView recyclerView, @NonNull ImageView search,
      @NonNull RelativeLayout title1, @NonNull TextView tvActionBar,
      @NonNull View viewTitleStatusHeight) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.search = search;
    this.title1 = title1;
    this.tvActionBar = tvActionBar;
    this.viewTitleStatusHeight = viewTitleStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapChoosePosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapChoosePosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching happens through
    // the addView below, which keeps the inflated root, not parent, as the value passed to bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_choose_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapChoosePosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title1;
      RelativeLayout title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_action_bar;
      TextView tvActionBar = rootView.findViewById(id);
      if (tvActionBar == null) {
        break missingId;
      }

      id = R.id.view_title_statusHeight;
      View viewTitleStatusHeight = rootView.findViewById(id);
      if (viewTitleStatusHeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMapChoosePosBinding((LinearLayout) rootView, back, recyclerView, search,
          title1, tvActionBar, viewTitleStatusHeight);
    }
    // id still holds the id of the failed lookup, for example R.id.title1 if that view is absent,
    // and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
