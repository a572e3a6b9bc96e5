/*
 * Gives typed access to the money, time and title TextViews of the item_main4_signin_record
 * layout. Callers either use inflate, which creates the view tree and passes its root to bind, or
 * call bind on an existing root. bind searches the three ids in order and either returns a
 * complete binding or throws NullPointerException with the missing view's resource name.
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

public final class ItemMain4SigninRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemMain4SigninRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView money,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.money = money;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMain4SigninRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's XML layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMain4SigninRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main4_signin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMain4SigninRecordBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup assigns id first, so a null result leaves the matching id behind for the error
    // message below.
    missingId: {
      id = R.id.money;
      TextView money = (TextView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMain4SigninRecordBinding((LinearLayout) rootView, money, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
