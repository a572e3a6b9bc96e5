/*
 * Binds the activity_base_web layout, whose root is a RelativeLayout, to a nested action bar
 * binding plus a WebView, a LinearLayout and five TextViews. inflate creates the tree, and bind
 * finds each piece by id in order. It stops with a NullPointerException that names the first
 * absent id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view with id baseTitle; its fields are the action bar's children, and its getRoot is
   * that included view.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView contentTv;

  /**
   * Found by id and cast to WebView; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WebView contentWv;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView time;

  /**
   * A TextView here, whereas ActionBarLayout1Binding binds the same id as a LinearLayout; the cast
   * matches only this layout.
   */
  @NonNull
  public final TextView title;

  private ActivityBaseWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout bottom,
      @NonNull TextView contentTv, @NonNull WebView contentWv, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.contentTv = contentTv;
    this.contentWv = contentWv;
    this.num1 = num1;
    this.num2 = num2;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so a missing view inside the action bar
      // is reported before bottom and the rest are searched.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.content_wv;
      WebView contentWv = (WebView) rootView.findViewById(id);
      if (contentWv == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = (TextView) rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = (TextView) rootView.findViewById(id);
      if (num2 == null) {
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

      // The root is cast to RelativeLayout, so this binding fails with ClassCastException on a
      // tree whose root is of another class.
      return new ActivityBaseWebBinding((RelativeLayout) rootView, binding_baseTitle, bottom,
          contentTv, contentWv, num1, num2, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
