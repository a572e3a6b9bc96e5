/*
 * Holds typed references to the views of the activity_main4_setting layout: a title bar binding
 * plus LinearLayouts, TextViews and one ImageView. Callers get an instance from inflate, which
 * builds the tree and calls bind, or from bind on an existing tree. bind searches 21 IDs in a
 * fixed order and constructs the binding only when every one is found. The first missing ID ends
 * the search and is thrown as a NullPointerException with its resource name. The root itself must
 * be a LinearLayout.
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

/**
 * Every field is final and assigned only in the private constructor, so each instance stays tied
 * to the tree it was bound from.
 */
public final class ActivityMain4SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several LinearLayouts have a TextView companion named with Result or Tv, such as address and
   * addressResult, phone and phoneResult, sex and sexResult, and nickname and nicknameTv. The
   * pairing is by name only; nothing here links the two views.
   */
  @NonNull
  public final LinearLayout address;

  @NonNull
  public final TextView addressResult;

  @NonNull
  public final ActionBarLayoutBinding baseTitle;

  @NonNull
  public final LinearLayout bindWx;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView logoff;

  @NonNull
  public final TextView logout;

  /**
   * Here nickname is a LinearLayout, unlike the TextView with the same name in the member screen's
   * binding. The two classes are independent even where their IDs coincide.
   */
  @NonNull
  public final LinearLayout nickname;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final TextView phoneResult;

  @NonNull
  public final LinearLayout pwd;

  @NonNull
  public final LinearLayout qr;

  @NonNull
  public final LinearLayout setid;

  @NonNull
  public final LinearLayout sex;

  @NonNull
  public final TextView sexResult;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final LinearLayout youngMode;

  /**
   * Parameter order mirrors the call in bind. Most arguments are LinearLayout or TextView, so a
   * swapped pair would still compile and silently wire the wrong view.
   */
  private ActivityMain4SettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout address, @NonNull TextView addressResult,
      @NonNull ActionBarLayoutBinding baseTitle, @NonNull LinearLayout bindWx,
      @NonNull LinearLayout header, @NonNull TextView idTv, @NonNull ImageView img,
      @NonNull TextView logoff, @NonNull TextView logout, @NonNull LinearLayout nickname,
      @NonNull TextView nicknameTv, @NonNull LinearLayout phone, @NonNull TextView phoneResult,
      @NonNull LinearLayout pwd, @NonNull LinearLayout qr, @NonNull LinearLayout setid,
      @NonNull LinearLayout sex, @NonNull TextView sexResult, @NonNull LinearLayout signature,
      @NonNull TextView wxTv, @NonNull LinearLayout youngMode) {
    this.rootView = rootView;
    this.address = address;
    this.addressResult = addressResult;
    this.baseTitle = baseTitle;
    this.bindWx = bindWx;
    this.header = header;
    this.idTv = idTv;
    this.img = img;
    this.logoff = logoff;
    this.logout = logout;
    this.nickname = nickname;
    this.nicknameTv = nicknameTv;
    this.phone = phone;
    this.phoneResult = phoneResult;
    this.pwd = pwd;
    this.qr = qr;
    this.setid = setid;
    this.sex = sex;
    this.sexResult = sexResult;
    this.signature = signature;
    this.wxTv = wxTv;
    this.youngMode = youngMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain4SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain4SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout parameters. addView then
    // attaches the root, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main4_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain4SettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. For example, if the layout lacked sex_result, the first 17
    // lookups would succeed, id would become R.id.sex_result, and the break would skip signature,
    // wx_tv and young_mode.
    missingId: {
      id = R.id.address;
      LinearLayout address = (LinearLayout) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_result;
      TextView addressResult = (TextView) rootView.findViewById(id);
      if (addressResult == null) {
        break missingId;
      }

      id = R.id.baseTitle;
      // Held as a plain View and passed to ActionBarLayoutBinding.bind only after the null check,
      // so a missing include is reported as baseTitle.
      View baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_baseTitle = ActionBarLayoutBinding.bind(baseTitle);

      id = R.id.bind_wx;
      LinearLayout bindWx = (LinearLayout) rootView.findViewById(id);
      if (bindWx == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = (TextView) rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.logoff;
      TextView logoff = (TextView) rootView.findViewById(id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = (TextView) rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nickname;
      LinearLayout nickname = (LinearLayout) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = (TextView) rootView.findViewById(id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = (LinearLayout) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_result;
      TextView phoneResult = (TextView) rootView.findViewById(id);
      if (phoneResult == null) {
        break missingId;
      }

      id = R.id.pwd;
      LinearLayout pwd = (LinearLayout) rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.qr;
      LinearLayout qr = (LinearLayout) rootView.findViewById(id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.setid;
      LinearLayout setid = (LinearLayout) rootView.findViewById(id);
      if (setid == null) {
        break missingId;
      }

      id = R.id.sex;
      LinearLayout sex = (LinearLayout) rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_result;
      TextView sexResult = (TextView) rootView.findViewById(id);
      if (sexResult == null) {
        break missingId;
      }

      id = R.id.signature;
      LinearLayout signature = (LinearLayout) rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = (TextView) rootView.findViewById(id);
      if (wxTv == null) {
        break missingId;
      }

      id = R.id.young_mode;
      LinearLayout youngMode = (LinearLayout) rootView.findViewById(id);
      if (youngMode == null) {
        break missingId;
      }

      // The root cast happens only after all 21 lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-ID error below.
      return new ActivityMain4SettingBinding((LinearLayout) rootView, address, addressResult,
          binding_baseTitle, bindWx, header, idTv, img, logoff, logout, nickname, nicknameTv, phone,
          phoneResult, pwd, qr, setid, sex, sexResult, signature, wxTv, youngMode);
    }
    // Reached only by a break. It resolves the numeric ID to its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
