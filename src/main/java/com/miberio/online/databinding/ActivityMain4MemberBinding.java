/*
 * Holds typed references to the views of the activity_main4_member layout, so callers reach them
 * as fields instead of looking them up by ID. Both inflate methods build the tree and end in bind,
 * and bind can also be called on a tree that already exists. bind resolves each required ID under
 * the given root in a fixed order, wraps the included title bar in its own binding, and passes
 * everything to the private constructor. An instance therefore exists only when every view was
 * found. A missing view ends the lookup with a NullPointerException that names the first absent
 * ID.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class ActivityMain4MemberBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts whatever root it receives to FrameLayout
   * before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * This is a binding for the included title bar, built by ActionBarLayoutBinding.bind from the
   * view with ID baseTitle, rather than a raw view.
   */
  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView endMoney;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView isMember;

  @NonNull
  public final LinearLayout lv;

  /**
   * member1 through member4 are four parallel groups, each a LinearLayout with four TextViews
   * named Tv1 to Tv4. They are separate fields, not an array, so code that works by index has to
   * map 1..4 onto these names itself.
   */
  @NonNull
  public final LinearLayout member1;

  @NonNull
  public final TextView member1Tv1;

  @NonNull
  public final TextView member1Tv2;

  @NonNull
  public final TextView member1Tv3;

  @NonNull
  public final TextView member1Tv4;

  @NonNull
  public final LinearLayout member2;

  @NonNull
  public final TextView member2Tv1;

  @NonNull
  public final TextView member2Tv2;

  @NonNull
  public final TextView member2Tv3;

  @NonNull
  public final TextView member2Tv4;

  @NonNull
  public final LinearLayout member3;

  @NonNull
  public final TextView member3Tv1;

  @NonNull
  public final TextView member3Tv2;

  @NonNull
  public final TextView member3Tv3;

  @NonNull
  public final TextView member3Tv4;

  @NonNull
  public final LinearLayout member4;

  @NonNull
  public final TextView member4Tv1;

  @NonNull
  public final TextView member4Tv2;

  @NonNull
  public final TextView member4Tv3;

  @NonNull
  public final TextView member4Tv4;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView nickname;

  /**
   * pay1 to pay3 follow the same pattern: each LinearLayout has its own ImageView ending in Check,
   * giving three pairs in all.
   */
  @NonNull
  public final LinearLayout pay1;

  @NonNull
  public final ImageView pay1Check;

  @NonNull
  public final LinearLayout pay2;

  @NonNull
  public final ImageView pay2Check;

  @NonNull
  public final LinearLayout pay3;

  @NonNull
  public final ImageView pay3Check;

  @NonNull
  public final LinearLayout premission;

  /**
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded. Its argument order must match the call in bind; many parameters share a type, so a
   * swapped pair would still compile and wire the wrong view.
   */
  private ActivityMain4MemberBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull TextView commit,
      @NonNull TextView endMoney, @NonNull LinearLayout header, @NonNull ImageView headerImg,
      @NonNull TextView isMember, @NonNull LinearLayout lv, @NonNull LinearLayout member1,
      @NonNull TextView member1Tv1, @NonNull TextView member1Tv2, @NonNull TextView member1Tv3,
      @NonNull TextView member1Tv4, @NonNull LinearLayout member2, @NonNull TextView member2Tv1,
      @NonNull TextView member2Tv2, @NonNull TextView member2Tv3, @NonNull TextView member2Tv4,
      @NonNull LinearLayout member3, @NonNull TextView member3Tv1, @NonNull TextView member3Tv2,
      @NonNull TextView member3Tv3, @NonNull TextView member3Tv4, @NonNull LinearLayout member4,
      @NonNull TextView member4Tv1, @NonNull TextView member4Tv2, @NonNull TextView member4Tv3,
      @NonNull TextView member4Tv4, @NonNull ImageView memberIcon, @NonNull TextView nickname,
      @NonNull LinearLayout pay1, @NonNull ImageView pay1Check, @NonNull LinearLayout pay2,
      @NonNull ImageView pay2Check, @NonNull LinearLayout pay3, @NonNull ImageView pay3Check,
      @NonNull LinearLayout premission) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.baseTitle = baseTitle;
    this.commit = commit;
    this.endMoney = endMoney;
    this.header = header;
    this.headerImg = headerImg;
    this.isMember = isMember;
    this.lv = lv;
    this.member1 = member1;
    this.member1Tv1 = member1Tv1;
    this.member1Tv2 = member1Tv2;
    this.member1Tv3 = member1Tv3;
    this.member1Tv4 = member1Tv4;
    this.member2 = member2;
    this.member2Tv1 = member2Tv1;
    this.member2Tv2 = member2Tv2;
    this.member2Tv3 = member2Tv3;
    this.member2Tv4 = member2Tv4;
    this.member3 = member3;
    this.member3Tv1 = member3Tv1;
    this.member3Tv2 = member3Tv2;
    this.member3Tv3 = member3Tv3;
    this.member3Tv4 = member3Tv4;
    this.member4 = member4;
    this.member4Tv1 = member4Tv1;
    this.member4Tv2 = member4Tv2;
    this.member4Tv3 = member4Tv3;
    this.member4Tv4 = member4Tv4;
    this.memberIcon = memberIcon;
    this.nickname = nickname;
    this.pay1 = pay1;
    this.pay1Check = pay1Check;
    this.pay2 = pay2;
    this.pay2Check = pay2Check;
    this.pay3 = pay3;
    this.pay3Check = pay3Check;
    this.premission = premission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The result is detached, and its root's
   * layout attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityMain4MemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4MemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout parameters
    // for the root, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main4_member, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4MemberBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step assigns id before searching, and the first null result breaks out, skipping later
    // lookups and the constructor. For example, if header_img is absent, agreement through header
    // succeed, id becomes R.id.header_img, the search returns null, and control jumps to the error
    // path.
    missingId: {
      id = R.id.agreement;
      // findViewById searches rootView and its descendants. A view of another type under this ID
      // makes the cast throw ClassCastException, which is a different failure from a missing ID.
      TextView agreement = (TextView) rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      // Kept as a plain View, and null-checked before ActionBarLayoutBinding.bind, so a missing
      // include is reported as baseTitle.
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      // Any exception from binding the include surfaces before the remaining IDs are searched.
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.commit;
      TextView commit = (TextView) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.end_money;
      TextView endMoney = (TextView) rootView.findViewById(id);
      if (endMoney == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = (ImageView) rootView.findViewById(id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.isMember;
      TextView isMember = (TextView) rootView.findViewById(id);
      if (isMember == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = (LinearLayout) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // Each member group is looked up container first, then its four text views, before moving to
      // the next group.
      id = R.id.member1;
      LinearLayout member1 = (LinearLayout) rootView.findViewById(id);
      if (member1 == null) {
        break missingId;
      }

      id = R.id.member1_tv1;
      TextView member1Tv1 = (TextView) rootView.findViewById(id);
      if (member1Tv1 == null) {
        break missingId;
      }

      id = R.id.member1_tv2;
      TextView member1Tv2 = (TextView) rootView.findViewById(id);
      if (member1Tv2 == null) {
        break missingId;
      }

      id = R.id.member1_tv3;
      TextView member1Tv3 = (TextView) rootView.findViewById(id);
      if (member1Tv3 == null) {
        break missingId;
      }

      id = R.id.member1_tv4;
      TextView member1Tv4 = (TextView) rootView.findViewById(id);
      if (member1Tv4 == null) {
        break missingId;
      }

      id = R.id.member2;
      LinearLayout member2 = (LinearLayout) rootView.findViewById(id);
      if (member2 == null) {
        break missingId;
      }

      id = R.id.member2_tv1;
      TextView member2Tv1 = (TextView) rootView.findViewById(id);
      if (member2Tv1 == null) {
        break missingId;
      }

      id = R.id.member2_tv2;
      TextView member2Tv2 = (TextView) rootView.findViewById(id);
      if (member2Tv2 == null) {
        break missingId;
      }

      id = R.id.member2_tv3;
      TextView member2Tv3 = (TextView) rootView.findViewById(id);
      if (member2Tv3 == null) {
        break missingId;
      }

      id = R.id.member2_tv4;
      TextView member2Tv4 = (TextView) rootView.findViewById(id);
      if (member2Tv4 == null) {
        break missingId;
      }

      id = R.id.member3;
      LinearLayout member3 = (LinearLayout) rootView.findViewById(id);
      if (member3 == null) {
        break missingId;
      }

      id = R.id.member3_tv1;
      TextView member3Tv1 = (TextView) rootView.findViewById(id);
      if (member3Tv1 == null) {
        break missingId;
      }

      id = R.id.member3_tv2;
      TextView member3Tv2 = (TextView) rootView.findViewById(id);
      if (member3Tv2 == null) {
        break missingId;
      }

      id = R.id.member3_tv3;
      TextView member3Tv3 = (TextView) rootView.findViewById(id);
      if (member3Tv3 == null) {
        break missingId;
      }

      id = R.id.member3_tv4;
      TextView member3Tv4 = (TextView) rootView.findViewById(id);
      if (member3Tv4 == null) {
        break missingId;
      }

      id = R.id.member4;
      LinearLayout member4 = (LinearLayout) rootView.findViewById(id);
      if (member4 == null) {
        break missingId;
      }

      id = R.id.member4_tv1;
      TextView member4Tv1 = (TextView) rootView.findViewById(id);
      if (member4Tv1 == null) {
        break missingId;
      }

      id = R.id.member4_tv2;
      TextView member4Tv2 = (TextView) rootView.findViewById(id);
      if (member4Tv2 == null) {
        break missingId;
      }

      id = R.id.member4_tv3;
      TextView member4Tv3 = (TextView) rootView.findViewById(id);
      if (member4Tv3 == null) {
        break missingId;
      }

      id = R.id.member4_tv4;
      TextView member4Tv4 = (TextView) rootView.findViewById(id);
      if (member4Tv4 == null) {
        break missingId;
      }

      id = R.id.member_icon;
      ImageView memberIcon = (ImageView) rootView.findViewById(id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay1;
      LinearLayout pay1 = (LinearLayout) rootView.findViewById(id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay1_check;
      ImageView pay1Check = (ImageView) rootView.findViewById(id);
      if (pay1Check == null) {
        break missingId;
      }

      id = R.id.pay2;
      LinearLayout pay2 = (LinearLayout) rootView.findViewById(id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.pay2_check;
      ImageView pay2Check = (ImageView) rootView.findViewById(id);
      if (pay2Check == null) {
        break missingId;
      }

      id = R.id.pay3;
      LinearLayout pay3 = (LinearLayout) rootView.findViewById(id);
      if (pay3 == null) {
        break missingId;
      }

      id = R.id.pay3_check;
      ImageView pay3Check = (ImageView) rootView.findViewById(id);
      if (pay3Check == null) {
        break missingId;
      }

      id = R.id.premission;
      LinearLayout premission = (LinearLayout) rootView.findViewById(id);
      if (premission == null) {
        break missingId;
      }

      // The root is cast only after all 37 child lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new ActivityMain4MemberBinding((FrameLayout) rootView, agreement, binding_baseTitle,
          commit, endMoney, header, headerImg, isMember, lv, member1, member1Tv1, member1Tv2,
          member1Tv3, member1Tv4, member2, member2Tv1, member2Tv2, member2Tv3, member2Tv4, member3,
          member3Tv1, member3Tv2, member3Tv3, member3Tv4, member4, member4Tv1, member4Tv2, member4Tv3,
          member4Tv4, memberIcon, nickname, pay1, pay1Check, pay2, pay2Check, pay3, pay3Check,
          premission);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it leaves bind and both inflate methods without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
