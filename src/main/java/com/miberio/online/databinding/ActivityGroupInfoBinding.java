/*
 * Binds the activity_group_info layout: a LinearLayout root with an add_group container, an
 * included action bar held as its own binding, a header ImageView and a nickname TextView.
 * Inflating goes through bind, which checks the four IDs in declaration order and throws
 * NullPointerException naming the first missing one.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 群聊相关信息页面
 */

public final class ActivityGroupInfoBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final LinearLayout addGroup;

  /**
   * Binding of the included baseTitle layout, not the raw view found under that ID.
   */
  @NotNull
  public final ActionBarLayoutBinding baseTitle;

  @NotNull
  public final ImageView header;

  @NotNull
  public final TextView nickname;

  private ActivityGroupInfoBinding(@NotNull LinearLayout rootView, @NotNull LinearLayout addGroup,
      @NotNull ActionBarLayoutBinding baseTitle, @NotNull ImageView header,
      @NotNull TextView nickname) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.baseTitle = baseTitle;
    this.header = header;
    this.nickname = nickname;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ActivityGroupInfoBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ActivityGroupInfoBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only affects layout parameters; the root is added by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ActivityGroupInfoBinding bind(@NotNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_group;
      LinearLayout addGroup = rootView.findViewById(id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      // Looked up as a plain View since only the binding made from it is stored.
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root type
      // changes.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, addGroup, binding_baseTitle,
          header, nickname);
    }
    // id still holds the ID of the failed lookup, for example add_group if the first search
    // failed, and getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
