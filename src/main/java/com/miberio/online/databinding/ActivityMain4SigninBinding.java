/*
 * Binds the activity_main4_signin layout to final fields: a LinearLayout root containing a title
 * bar, a bottom LinearLayout, seven TextViews (day1 to day4, need_time, sign, today_time), a
 * ProgressBar and two HRecyclerViews. bind walks the twelve ids in a fixed order and builds the
 * binding only when every one resolves. inflate only creates the root and hands it on.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.myrecyclerview.recyclerview.HRecyclerView;
import com.miberio.online.R;

public final class ActivityMain4SigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView needTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HRecyclerView recyclerViewDay;

  @NonNull
  public final HRecyclerView recyclerViewRecords;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView todayTime;

  private ActivityMain4SigninBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout bottom,
      @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3,
      @NonNull TextView day4, @NonNull TextView needTime, @NonNull ProgressBar progressBar,
      @NonNull HRecyclerView recyclerViewDay, @NonNull HRecyclerView recyclerViewRecords,
      @NonNull TextView sign, @NonNull TextView todayTime) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.needTime = needTime;
    this.progressBar = progressBar;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewRecords = recyclerViewRecords;
    this.sign = sign;
    this.todayTime = todayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4SigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must place getRoot into the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4SigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main4_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4SigninBinding bind(@NonNull View rootView) {
    // id holds the id most recently looked up, which after a break is the first view not found;
    // this lets the single throw below report the right name.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // ActionBarLayoutBinding.bind runs as soon as baseTitle is found, before bottom is checked,
      // so anything it throws propagates ahead of the other lookups.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.need_time;
      TextView needTime = rootView.findViewById(id);
      if (needTime == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_day;
      // The generic lookup casts to HRecyclerView on assignment, so a view with this id of another
      // class throws ClassCastException rather than being reported as missing.
      HRecyclerView recyclerViewDay = rootView.findViewById(id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.recyclerView_records;
      HRecyclerView recyclerViewRecords = rootView.findViewById(id);
      if (recyclerViewRecords == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.today_time;
      TextView todayTime = rootView.findViewById(id);
      if (todayTime == null) {
        break missingId;
      }

      // All twelve children and the cast root are passed by position. The argument order must
      // match the constructor's parameter order, since several neighbours share the TextView type
      // and a swap would still compile.
      return new ActivityMain4SigninBinding((LinearLayout) rootView, binding_baseTitle, bottom, day1,
          day2, day3, day4, needTime, progressBar, recyclerViewDay, recyclerViewRecords, sign,
          todayTime);
    }
    // For example, a layout lacking only today_time passes eleven checks, breaks on the last one,
    // and produces the message with today_time's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
