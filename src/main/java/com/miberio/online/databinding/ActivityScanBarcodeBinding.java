/*
 * Binds the three scanner views of a layout that is inflated straight into a required parent, so
 * the binding's root is that parent rather than a view the layout creates. inflate attaches the
 * layout and then runs bind on the parent. bind can also be handed any existing tree that holds
 * the three ids. It checks surface, status and viewfinder in that order and throws naming the
 * first one not found.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class ActivityScanBarcodeBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in; bind applies no
   * cast, so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private ActivityScanBarcodeBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is added into it; this check gives an explicit
    // NullPointerException message instead of a failure deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so its
    // return value is not needed and bind runs on the container itself.
    inflater.inflate(R.layout.activity_scan_barcode, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityScanBarcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = rootView.findViewById(R.id.zxing_barcode_surface);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = rootView.findViewById(R.id.zxing_status_view);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = rootView.findViewById(R.id.zxing_viewfinder_view);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // rootView is stored as passed, so getRoot returns the very parent supplied to inflate.
      return new ActivityScanBarcodeBinding(rootView, zxingBarcodeSurface, zxingStatusView,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
