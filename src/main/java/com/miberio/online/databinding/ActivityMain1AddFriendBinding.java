/*
 * Inflates the activity_main1_add_friend layout, or wraps a view already inflated from it, and
 * exposes its LinearLayout root and six views as final fields: a nested title binding, two
 * TextViews and three LinearLayouts. Calls flow from either inflate overload into bind, which
 * resolves each id in turn and only then builds the instance. A missing id ends binding with a
 * NullPointerException that carries the resource name of the first absent view.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain1AddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind by passing the found baseTitle view to ActionBarLayoutBinding.bind, so it is a
   * binding object rather than a view.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView edt;

  @NonNull
  public final TextView myid;

  @NonNull
  public final LinearLayout qr;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final LinearLayout search;

  private ActivityMain1AddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView edt, @NonNull TextView myid,
      @NonNull LinearLayout qr, @NonNull LinearLayout scan, @NonNull LinearLayout search) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.edt = edt;
    this.myid = myid;
    this.qr = qr;
    this.scan = scan;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1AddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1AddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes layout
    // params.
    View root = inflater.inflate(R.layout.activity_main1_add_friend, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1AddFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches rootView and all its descendants. A null result breaks out with id
    // still set, so the error names the first absent view in the order baseTitle, edt, myid, qr,
    // scan, search.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.edt;
      TextView edt = rootView.findViewById(R.id.edt);
      if (edt == null) {
        break missingId;
      }

      id = R.id.myid;
      TextView myid = rootView.findViewById(R.id.myid);
      if (myid == null) {
        break missingId;
      }

      id = R.id.qr;
      LinearLayout qr = rootView.findViewById(R.id.qr);
      if (qr == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = rootView.findViewById(R.id.scan);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the given root is not a LinearLayout.
      return new ActivityMain1AddFriendBinding((LinearLayout) rootView, binding_baseTitle, edt,
          myid, qr, scan, search);
    }
    // Runs only after a break; converts the remembered numeric id to a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
