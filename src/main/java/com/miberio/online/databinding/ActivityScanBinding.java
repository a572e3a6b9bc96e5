/*
 * Binds the scan screen layout: a header section wrapped as its own binding and a decorated
 * barcode view, under a FrameLayout root. Both inflate overloads end in bind. bind looks up
 * baseTitle and then dbv, and throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final DecoratedBarcodeView dbv;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ActionBarLayoutBinding baseTitle,
      @NonNull DecoratedBarcodeView dbv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.dbv = dbv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step even when a parent is given, so bind always sees the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(R.id.baseTitle);
      if (baseTitle == null) {
        break missingId;
      }
      // The header view becomes a nested binding, so its inner views are reached through baseTitle
      // rather than from this class.
      ActionBarLayoutBinding baseTitle_ = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.dbv;
      DecoratedBarcodeView dbv = rootView.findViewById(R.id.dbv);
      if (dbv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ActivityScanBinding((FrameLayout) rootView, baseTitle_, dbv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
