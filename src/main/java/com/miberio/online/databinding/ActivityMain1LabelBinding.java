/*
 * Inflates the activity_main1_label layout, or wraps a view already inflated from it, and exposes
 * its FrameLayout root plus four views: an add-label LinearLayout, a nested title binding, an
 * HRecyclerView and a SmartRefreshLayout. Both inflate overloads pass their root to bind, which
 * resolves each id in turn and constructs the instance only after all are found. If any id is
 * absent from the view tree, binding throws a NullPointerException naming the first one missing.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMain1LabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLabel;

  /**
   * Holds the result of ActionBarLayoutBinding.bind applied to the view with id baseTitle.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMain1LabelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLabel, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull HRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addLabel = addLabel;
    this.baseTitle = baseTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1LabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_main1_label, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1LabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so a break leaves it on the absent view; the order
    // add_label, baseTitle, recyclerView, refreshLayout decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.add_label;
      LinearLayout addLabel = rootView.findViewById(R.id.add_label);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // ClassCastException results here if the supplied root is not a FrameLayout.
      return new ActivityMain1LabelBinding((FrameLayout) rootView, addLabel, binding_baseTitle,
          recyclerView, refreshLayout);
    }
    // Reached only via break; the numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
