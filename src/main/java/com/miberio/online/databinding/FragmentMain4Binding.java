/*
 * Wraps the view tree inflated from R.layout.fragment_main4 and exposes twenty-one of its
 * descendant views, plus the root, as final fields. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each required view by ID in a fixed order and calls
 * the private constructor only when all of them are found. If any lookup returns null, bind stops
 * there and throws a NullPointerException naming the missing ID, so a returned binding never holds
 * a null view. The fields are final and never reassigned, so they keep pointing at the views that
 * were present when bind ran.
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

public final class FragmentMain4Binding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so this is always that same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final TextView count1;

  @NonNull
  public final LinearLayout customer;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final LinearLayout member;

  @NonNull
  public final ImageView memberLever;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout mycircle;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView signResult;

  @NonNull
  public final LinearLayout signin;

  @NonNull
  public final LinearLayout top;

  /**
   * Typed as a plain View because bind looks it up with no narrower type, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View viewStatusHeight;

  /**
   * Private, so bind is the only way to build a binding. It receives views that bind has already
   * checked for null and only stores them.
   */
  private FragmentMain4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout agreement, @NonNull LinearLayout balance,
      @NonNull LinearLayout collect, @NonNull TextView count1, @NonNull LinearLayout customer,
      @NonNull LinearLayout feedback, @NonNull ImageView header, @NonNull LinearLayout invite,
      @NonNull LinearLayout member, @NonNull ImageView memberLever, @NonNull TextView money,
      @NonNull LinearLayout mycircle, @NonNull TextView nickname, @NonNull LinearLayout notice,
      @NonNull LinearLayout privacy, @NonNull TextView remark, @NonNull TextView signResult,
      @NonNull LinearLayout signin, @NonNull LinearLayout top, @NonNull View viewStatusHeight) {
    this.rootView = rootView;
    this.about = about;
    this.agreement = agreement;
    this.balance = balance;
    this.collect = collect;
    this.count1 = count1;
    this.customer = customer;
    this.feedback = feedback;
    this.header = header;
    this.invite = invite;
    this.member = member;
    this.memberLever = memberLever;
    this.money = money;
    this.mycircle = mycircle;
    this.nickname = nickname;
    this.notice = notice;
    this.privacy = privacy;
    this.remark = remark;
    this.signResult = signResult;
    this.signin = signin;
    this.top = top;
    this.viewStatusHeight = viewStatusHeight;
  }

  /**
   * Returns the exact view that was passed to bind, so changes made through it appear in the live
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, and false makes the
    // inflater return the layout root rather than parent. Attaching happens below, before bind, so
    // if bind throws, the root is still left added to parent.
    View root = inflater.inflate(R.layout.fragment_main4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required IDs, not only a freshly inflated
   * one. rootView itself must be a LinearLayout, or the cast in the return throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentMain4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID it is about to search for before searching. On a break, id therefore
    // names exactly the first view that was not found, and the later views are never searched.
    missingId: {
      id = R.id.about;
      LinearLayout about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      id = R.id.agreement;
      LinearLayout agreement = rootView.findViewById(R.id.agreement);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.balance;
      LinearLayout balance = rootView.findViewById(R.id.balance);
      if (balance == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = rootView.findViewById(R.id.collect);
      if (collect == null) {
        break missingId;
      }

      id = R.id.count1;
      TextView count1 = rootView.findViewById(R.id.count1);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.customer;
      LinearLayout customer = rootView.findViewById(R.id.customer);
      if (customer == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.invite;
      LinearLayout invite = rootView.findViewById(R.id.invite);
      if (invite == null) {
        break missingId;
      }

      id = R.id.member;
      LinearLayout member = rootView.findViewById(R.id.member);
      if (member == null) {
        break missingId;
      }

      id = R.id.member_lever;
      ImageView memberLever = rootView.findViewById(R.id.member_lever);
      if (memberLever == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(R.id.money);
      if (money == null) {
        break missingId;
      }

      id = R.id.mycircle;
      LinearLayout mycircle = rootView.findViewById(R.id.mycircle);
      if (mycircle == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = rootView.findViewById(R.id.notice);
      if (notice == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = rootView.findViewById(R.id.privacy);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(R.id.remark);
      if (remark == null) {
        break missingId;
      }

      id = R.id.sign_result;
      TextView signResult = rootView.findViewById(R.id.sign_result);
      if (signResult == null) {
        break missingId;
      }

      id = R.id.signin;
      LinearLayout signin = rootView.findViewById(R.id.signin);
      if (signin == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_statusHeight;
      View viewStatusHeight = rootView.findViewById(R.id.view_statusHeight);
      if (viewStatusHeight == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so none of the constructor arguments
      // is null.
      return new FragmentMain4Binding((LinearLayout) rootView, about, agreement, balance, collect,
          count1, customer, feedback, header, invite, member, memberLever, money, mycircle, nickname,
          notice, privacy, remark, signResult, signin, top, viewStatusHeight);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, if about
    // is found but agreement is not, id still holds R.id.agreement and the message ends with that
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
