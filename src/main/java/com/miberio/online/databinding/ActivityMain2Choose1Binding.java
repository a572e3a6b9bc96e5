/*
 * Inflates the activity_main2_choose1 layout, or wraps a view already inflated from it, and
 * exposes its LinearLayout root with a nested title binding, a LinearLayout and an HRecyclerView
 * as final fields. Either inflate overload passes the root to bind, which finds all three ids
 * before constructing the instance and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;

public final class ActivityMain2Choose1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Result of ActionBarLayoutBinding.bind on the view with id baseTitle.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout choose;

  @NonNull
  public final HRecyclerView recyclerView;

  private ActivityMain2Choose1Binding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout choose,
      @NonNull HRecyclerView recyclerView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.choose = choose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Choose1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Choose1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; a parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_main2_choose1, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Choose1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run baseTitle, choose, recyclerView, and the break keeps id on the first one not
    // found.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.choose;
      LinearLayout choose = rootView.findViewById(R.id.choose);
      if (choose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a LinearLayout.
      return new ActivityMain2Choose1Binding((LinearLayout) rootView, binding_baseTitle, choose,
          recyclerView);
    }
    // Runs only after a break; the stored numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
