/*
 * Binds the fragment_main1 layout: a FrameLayout root with a user list, a side bar, a top area, an
 * included bar exposed as its own binding, and a bottom strip of select-all and delete controls.
 * inflate builds the tree and passes it to bind, which looks up all nine children in a fixed
 * order, builds the nested bar binding and passes everything to the private constructor. The first
 * absent view ends the lookup and is reported by resource name.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;
import com.miberio.online.view.addressbook.SideBar;

@SuppressWarnings("all")
public final class FragmentMain1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout chooseAll;

  @NonNull
  public final ImageView chooseAllImg;

  @NonNull
  public final TextView chooseAllTv;

  @NonNull
  public final TextView chooseDelete;

  /**
   * Nested binding for the included bar, built from the ll_action_bar view so its inner children
   * are reachable.
   */
  @NonNull
  public final ActionBarLayoutBinding llActionBar;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RecyclerView userlist;

  private FragmentMain1Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout chooseAll, @NonNull ImageView chooseAllImg, @NonNull TextView chooseAllTv,
      @NonNull TextView chooseDelete, @NonNull ActionBarLayoutBinding llActionBar,
      @NonNull SideBar sidrbar, @NonNull RelativeLayout top, @NonNull RecyclerView userlist) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.chooseAll = chooseAll;
    this.chooseAllImg = chooseAllImg;
    this.chooseAllTv = chooseAllTv;
    this.chooseDelete = chooseDelete;
    this.llActionBar = llActionBar;
    this.sidrbar = sidrbar;
    this.top = top;
    this.userlist = userlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // The order matters only for the error message: if both choose_delete and userlist are absent,
    // only choose_delete is reported because its check runs first.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.choose_all;
      LinearLayout chooseAll = rootView.findViewById(id);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.choose_all_img;
      ImageView chooseAllImg = rootView.findViewById(id);
      if (chooseAllImg == null) {
        break missingId;
      }

      id = R.id.choose_all_tv;
      TextView chooseAllTv = rootView.findViewById(id);
      if (chooseAllTv == null) {
        break missingId;
      }

      id = R.id.choose_delete;
      TextView chooseDelete = rootView.findViewById(id);
      if (chooseDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      // Looked up as a plain View and checked for null before the nested bind, so a missing
      // include is reported under ll_action_bar.
      View llActionBar = rootView.findViewById(id);
      if (llActionBar == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_llActionBar = ActionBarLayoutBinding.bind(llActionBar);

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.userlist;
      RecyclerView userlist = rootView.findViewById(id);
      if (userlist == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException instead of a
      // missing-view error.
      return new FragmentMain1Binding((FrameLayout) rootView, bottom, chooseAll, chooseAllImg,
          chooseAllTv, chooseDelete, binding_llActionBar, sidrbar, top, userlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
