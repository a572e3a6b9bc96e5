/*
 * Gives typed access to the ten child views of the activity_map_show_pos layout, including a
 * MapView and several TextViews, kept in final fields beside a LinearLayout root. Both inflate
 * methods end in bind. bind looks every id up against the root and builds the object only when all
 * ten are found; otherwise it throws with the first missing id's name.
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

import com.amap.api.maps.MapView;
import com.miberio.online.R;

public final class ActivityMapShowPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mapBack;

  @NonNull
  public final ImageView mapBtn;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final TextView mapSend;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so every instance passes the lookups in bind first.
   */
  private ActivityMapShowPosBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout bottom, @NonNull ImageView choose, @NonNull MapView map,
      @NonNull ImageView mapBack, @NonNull ImageView mapBtn, @NonNull RelativeLayout mapParent,
      @NonNull TextView mapSend, @NonNull TextView num, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.address = address;
    this.bottom = bottom;
    this.choose = choose;
    this.map = map;
    this.mapBack = mapBack;
    this.mapBtn = mapBtn;
    this.mapParent = mapParent;
    this.mapSend = mapSend;
    this.num = num;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapShowPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapShowPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, bind receives the inflated root, not parent. Attaching
    // happens only through the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_show_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapShowPosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checks run from address to top. The first null exits the block with id set to that view's
      // id.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.choose;
      ImageView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.map;
      // Only the reference is kept; no MapView method is called here.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_back;
      ImageView mapBack = rootView.findViewById(id);
      if (mapBack == null) {
        break missingId;
      }

      id = R.id.map_btn;
      ImageView mapBtn = rootView.findViewById(id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.map_parent;
      RelativeLayout mapParent = rootView.findViewById(id);
      if (mapParent == null) {
        break missingId;
      }

      id = R.id.map_send;
      TextView mapSend = rootView.findViewById(id);
      if (mapSend == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ActivityMapShowPosBinding((LinearLayout) rootView, address, bottom, choose, map,
          mapBack, mapBtn, mapParent, mapSend, num, top);
    }
    // For example, a layout without num leaves id at R.id.num, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
