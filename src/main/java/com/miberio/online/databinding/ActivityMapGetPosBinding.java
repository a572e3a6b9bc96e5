/*
 * Gives typed access to the sixteen child views of the activity_map_get_pos layout, kept in final
 * fields beside a LinearLayout root. Among them are a MapView, an EditText, an HRecyclerView and a
 * SmartRefreshLayout. The two inflate methods both end in bind, which also accepts a root inflated
 * elsewhere. bind resolves every id against that root in a fixed order and constructs the object
 * only when all sixteen are present, so the public fields are never null on a returned instance.
 * Otherwise it throws with the name of the first id it could not find.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMapGetPosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView down;

  /**
   * Only the reference is stored; nothing in this class calls into the MapView itself.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView mapBack;

  @NonNull
  public final ImageView mapBtn;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final TextView mapSend;

  @NonNull
  public final HRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final LinearLayout scrolview;

  /**
   * An EditText here, while the choose-position layout binds the same R.id.search to an ImageView.
   * Each lookup resolves against its own layout, so the field type must match this layout.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchParent1;

  @NonNull
  public final LinearLayout searchParent2;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so instances come only from bind. The parameter order matches the order of the
   * lookups there.
   */
  private ActivityMapGetPosBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView down, @NonNull MapView map, @NonNull ImageView mapBack,
      @NonNull ImageView mapBtn, @NonNull ImageView mapMarker, @NonNull RelativeLayout mapParent,
      @NonNull TextView mapSend, @NonNull HRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout result,
      @NonNull LinearLayout scrolview, @NonNull EditText search,
      @NonNull LinearLayout searchParent1, @NonNull LinearLayout searchParent2,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.down = down;
    this.map = map;
    this.mapBack = mapBack;
    this.mapBtn = mapBtn;
    this.mapMarker = mapMarker;
    this.mapParent = mapParent;
    this.mapSend = mapSend;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.result = result;
    this.scrolview = scrolview;
    this.search = search;
    this.searchParent1 = searchParent1;
    this.searchParent2 = searchParent2;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGetPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGetPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind
    // expects. parent, when given, only supplies layout params, and the addView below does the
    // attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_get_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGetPosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null. With several views missing, only the earliest in this
      // order, starting from cancel, is reported.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.map;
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

      id = R.id.map_marker;
      ImageView mapMarker = rootView.findViewById(id);
      if (mapMarker == null) {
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

      id = R.id.result;
      LinearLayout result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.scrolview;
      LinearLayout scrolview = rootView.findViewById(id);
      if (scrolview == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_parent1;
      LinearLayout searchParent1 = rootView.findViewById(id);
      if (searchParent1 == null) {
        break missingId;
      }

      id = R.id.search_parent2;
      LinearLayout searchParent2 = rootView.findViewById(id);
      if (searchParent2 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMapGetPosBinding((LinearLayout) rootView, cancel, down, map, mapBack,
          mapBtn, mapMarker, mapParent, mapSend, recyclerView, refreshLayout, result, scrolview,
          search, searchParent1, searchParent2, top);
    }
    // Example: if map_marker is absent, the checks for cancel through map_back pass, id is left at
    // R.id.map_marker, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
