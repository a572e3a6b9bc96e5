/*
 * Turns the user-info layout into typed references to its views, with a LinearLayout as the root.
 * Both inflate overloads end in bind. bind looks up fourteen required ids under the root in a
 * fixed order and passes the views it finds to the private constructor. So every instance holds
 * non-null references that are never reassigned. If an id is missing, bind throws a
 * NullPointerException that names the first absent id. A root that is not a LinearLayout fails the
 * cast when the binding is built.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFriend;

  @NonNull
  public final TextView address;

  /**
   * Holds the nested title bar as its own binding, so callers reach its children as baseTitle
   * fields instead of looking them up again.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView copy;

  @NonNull
  public final LinearLayout friendCircle;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout moreMsg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout sendMsg;

  @NonNull
  public final LinearLayout setNote;

  @NonNull
  public final LinearLayout shareName;

  /**
   * Typed as ImageView whatever its name says, so it is given drawables, not text.
   */
  @NonNull
  public final ImageView tvMembershipLevel;

  @NonNull
  public final TextView userid;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addFriend,
      @NonNull TextView address, @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView copy,
      @NonNull LinearLayout friendCircle, @NonNull ImageView header,
      @NonNull LinearLayout moreMsg, @NonNull TextView nickname, @NonNull TextView remark,
      @NonNull LinearLayout sendMsg, @NonNull LinearLayout setNote, @NonNull LinearLayout shareName,
      @NonNull ImageView tvMembershipLevel, @NonNull TextView userid) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.address = address;
    this.baseTitle = baseTitle;
    this.copy = copy;
    this.friendCircle = friendCircle;
    this.header = header;
    this.moreMsg = moreMsg;
    this.nickname = nickname;
    this.remark = remark;
    this.sendMsg = sendMsg;
    this.setNote = setNote;
    this.shareName = shareName;
    this.tvMembershipLevel = tvMembershipLevel;
    this.userid = userid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no layout parameters derived from a parent until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters for root
    // from parent without adding it yet. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if bind throws, root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so after a break id still names the view that was
    // not found. The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.add_friend;
      LinearLayout addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Fetched as a plain View because the typed wrapper comes from ActionBarLayoutBinding.bind.
      // Anything that call throws stops this bind before copy and the later ids are checked.
      id = R.id.baseTitle;
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.friend_circle;
      LinearLayout friendCircle = rootView.findViewById(id);
      if (friendCircle == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.more_msg;
      LinearLayout moreMsg = rootView.findViewById(id);
      if (moreMsg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.send_msg;
      LinearLayout sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.set_note;
      LinearLayout setNote = rootView.findViewById(id);
      if (setNote == null) {
        break missingId;
      }

      id = R.id.share_name;
      LinearLayout shareName = rootView.findViewById(id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.tvMembershipLevel;
      ImageView tvMembershipLevel = rootView.findViewById(id);
      if (tvMembershipLevel == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = rootView.findViewById(id);
      if (userid == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityUserInfoBinding((LinearLayout) rootView, addFriend, address,
          binding_baseTitle, copy, friendCircle, header, moreMsg, nickname, remark, sendMsg,
          setNote, shareName, tvMembershipLevel, userid);
    }
    // Example: if friend_circle is absent, the lookups for add_friend through copy succeed, id
    // stays R.id.friend_circle, and the message ends with a name of the form
    // package:id/friend_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
