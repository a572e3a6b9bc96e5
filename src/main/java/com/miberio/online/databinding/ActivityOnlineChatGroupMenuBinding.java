/*
 * Collects the title bar, two text views, a set of option containers, a list and a switch from the
 * activity_online_chat_group_menu layout into one object with a LinearLayout root. The
 * single-argument inflate delegates to the three-argument one. That one inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind checks fourteen ids in
 * the order the fields are declared and builds the object only once every one is found.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityOnlineChatGroupMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind assumes it is a LinearLayout and casts it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNotice;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout operate1;

  @NonNull
  public final LinearLayout operate2;

  @NonNull
  public final LinearLayout operate3;

  @NonNull
  public final LinearLayout operate4;

  /**
   * Typed only as View, so any widget carrying the operate4_line id satisfies bind.
   */
  @NonNull
  public final View operate4Line;

  @NonNull
  public final LinearLayout operate5;

  @NonNull
  public final LinearLayout operate6;

  @NonNull
  public final LinearLayout operate7;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the platform Switch; if the layout puts a different widget under switch1, the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switch1;

  private ActivityOnlineChatGroupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView groupName,
      @NonNull TextView groupNotice, @NonNull LinearLayout more, @NonNull LinearLayout operate1,
      @NonNull LinearLayout operate2, @NonNull LinearLayout operate3,
      @NonNull LinearLayout operate4, @NonNull View operate4Line, @NonNull LinearLayout operate5,
      @NonNull LinearLayout operate6, @NonNull LinearLayout operate7,
      @NonNull RecyclerView recyclerView, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.groupName = groupName;
    this.groupNotice = groupNotice;
    this.more = more;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.operate3 = operate3;
    this.operate4 = operate4;
    this.operate4Line = operate4Line;
    this.operate5 = operate5;
    this.operate6 = operate6;
    this.operate7 = operate7;
    this.recyclerView = recyclerView;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets default layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_chat_group_menu, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating with attachToRoot false keeps root as the layout's own top
      // view, which bind needs. A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineChatGroupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicate id elsewhere in the tree can shadow the intended view.
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      // Layout ids use underscores while fields use camel case, so group_name becomes groupName
      // here.
      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_notice;
      TextView groupNotice = rootView.findViewById(id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.operate1;
      LinearLayout operate1 = rootView.findViewById(id);
      if (operate1 == null) {
        break missingId;
      }

      id = R.id.operate2;
      LinearLayout operate2 = rootView.findViewById(id);
      if (operate2 == null) {
        break missingId;
      }

      id = R.id.operate3;
      LinearLayout operate3 = rootView.findViewById(id);
      if (operate3 == null) {
        break missingId;
      }

      id = R.id.operate4;
      LinearLayout operate4 = rootView.findViewById(id);
      if (operate4 == null) {
        break missingId;
      }

      id = R.id.operate4_line;
      View operate4Line = rootView.findViewById(id);
      if (operate4Line == null) {
        break missingId;
      }

      id = R.id.operate5;
      LinearLayout operate5 = rootView.findViewById(id);
      if (operate5 == null) {
        break missingId;
      }

      id = R.id.operate6;
      LinearLayout operate6 = rootView.findViewById(id);
      if (operate6 == null) {
        break missingId;
      }

      id = R.id.operate7;
      LinearLayout operate7 = rootView.findViewById(id);
      if (operate7 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A failure at any step skips the rest, so
      // at most one missing id is reported.
      return new ActivityOnlineChatGroupMenuBinding((LinearLayout) rootView, binding_baseTitle,
          groupName, groupNotice, more, operate1, operate2, operate3, operate4, operate4Line,
          operate5, operate6, operate7, recyclerView, switch1);
    }
    // If both group_notice and switch1 are absent, the message names only group_notice, since it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
