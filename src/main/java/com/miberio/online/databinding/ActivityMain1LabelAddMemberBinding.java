/*
 * Inflates the activity_main1_label_add_member layout, or wraps a view already inflated from it,
 * and exposes its FrameLayout root and twelve descendants as final fields, among them a
 * RecyclerView, a SideBar widget, an EditText and a nested action-bar binding. Either inflate
 * overload hands the root to bind, which checks every required id in a fixed order before calling
 * the private constructor. The constructor only stores references, so all lookup and failure
 * handling lives in bind, and a returned binding has every field set. When an id is absent,
 * binding stops at that id with a NullPointerException naming it.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMain1LabelAddMemberBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout chooseGroup;

  @NonNull
  public final EditText edt;

  /**
   * Nested binding created from the view with id ll_action_bar; the field name differs from the
   * baseTitle used in sibling bindings.
   */
  @NonNull
  public final ActionBarLayoutBinding llActionBar;

  @NonNull
  public final LinearLayout newFriend;

  /**
   * Typed as the SideBar class from the view.addressbook package; bind only checks that a view
   * with id sidrbar exists.
   */
  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RecyclerView userlist;

  private ActivityMain1LabelAddMemberBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottom, @NonNull LinearLayout chooseAll,
      @NonNull ImageView chooseAllImg, @NonNull TextView chooseAllTv,
      @NonNull TextView chooseDelete, @NonNull LinearLayout chooseGroup, @NonNull EditText edt,
      @NonNull ActionBarLayoutBinding llActionBar, @NonNull LinearLayout newFriend,
      @NonNull SideBar sidrbar, @NonNull RelativeLayout top, @NonNull RecyclerView userlist) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.chooseAll = chooseAll;
    this.chooseAllImg = chooseAllImg;
    this.chooseAllTv = chooseAllTv;
    this.chooseDelete = chooseDelete;
    this.chooseGroup = chooseGroup;
    this.edt = edt;
    this.llActionBar = llActionBar;
    this.newFriend = newFriend;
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
  public static ActivityMain1LabelAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1LabelAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent is used only to build layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_main1_label_add_member, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1LabelAddMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and break at the first null, so if choose_all and userlist are
    // both missing only choose_all is reported. Because findViewById is generic, a view found
    // under an id but of another class fails with ClassCastException at the assignment, not with
    // the missing-id message.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.choose_all;
      LinearLayout chooseAll = rootView.findViewById(R.id.choose_all);
      if (chooseAll == null) {
        break missingId;
      }

      id = R.id.choose_all_img;
      ImageView chooseAllImg = rootView.findViewById(R.id.choose_all_img);
      if (chooseAllImg == null) {
        break missingId;
      }

      id = R.id.choose_all_tv;
      TextView chooseAllTv = rootView.findViewById(R.id.choose_all_tv);
      if (chooseAllTv == null) {
        break missingId;
      }

      id = R.id.choose_delete;
      TextView chooseDelete = rootView.findViewById(R.id.choose_delete);
      if (chooseDelete == null) {
        break missingId;
      }

      id = R.id.choose_group;
      LinearLayout chooseGroup = rootView.findViewById(R.id.choose_group);
      if (chooseGroup == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(R.id.edt);
      if (edt == null) {
        break missingId;
      }

      // The included action bar is looked up as a plain View and then wrapped, so its own children
      // are bound by ActionBarLayoutBinding.bind.
      id = R.id.ll_action_bar;
      View llActionBar = rootView.findViewById(R.id.ll_action_bar);
      if (llActionBar == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_llActionBar = ActionBarLayoutBinding.bind(llActionBar);

      id = R.id.new_friend;
      LinearLayout newFriend = rootView.findViewById(R.id.new_friend);
      if (newFriend == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(R.id.sidrbar);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      id = R.id.userlist;
      RecyclerView userlist = rootView.findViewById(R.id.userlist);
      if (userlist == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if bind received a view
      // of another class.
      return new ActivityMain1LabelAddMemberBinding((FrameLayout) rootView, bottom, chooseAll,
          chooseAllImg, chooseAllTv, chooseDelete, chooseGroup, edt, binding_llActionBar, newFriend,
          sidrbar, top, userlist);
    }
    // Turns the numeric id into its package-qualified resource name, such as
    // com.miberio.online:id/userlist when userlist is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a view tree lacking a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
