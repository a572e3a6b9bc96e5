/*
 * Gives typed access to the root and six children of the dialog_menu_add layout: a RelativeLayout,
 * four ImageViews and a plain View. Inflating passes the new tree to bind, which searches the IDs
 * in the order menu, menu1 to menu4, then view_empty. bind builds the instance only when every ID
 * is found. A missing ID stops the search and raises a NullPointerException naming it, so later
 * IDs are not checked.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

/**
 * A view binding for the XML layout {@code R.layout.dialog_menu_add}.
 * This class provides direct access to the view IDs defined in the layout, along with methods to
 * {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate} and {@link #bind(View) bind}
 * objects statically and without boilerplate or reflection.
 */
public final class DialogMenuAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout menu;

  @NonNull
  public final ImageView menu1;

  @NonNull
  public final ImageView menu2;

  @NonNull
  public final ImageView menu3;

  @NonNull
  public final ImageView menu4;

  /**
   * Declared as plain View, so its lookup only checks that the ID exists.
   */
  @NonNull
  public final View viewEmpty;

  private DialogMenuAddBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout menu,
      @NonNull ImageView menu1, @NonNull ImageView menu2, @NonNull ImageView menu3,
      @NonNull ImageView menu4, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.menu = menu;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. bind
    // needs that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_menu_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu;
      // Assigning to a RelativeLayout casts the found view, so a view of another class with this
      // ID throws ClassCastException rather than reaching the missing-ID path.
      RelativeLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu1;
      ImageView menu1 = rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      ImageView menu2 = rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      ImageView menu3 = rootView.findViewById(id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      ImageView menu4 = rootView.findViewById(id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogMenuAddBinding((LinearLayout) rootView, menu, menu1, menu2, menu3, menu4,
          viewEmpty);
    }
    // Throwing here surfaces a layout mismatch as soon as binding runs, with the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
