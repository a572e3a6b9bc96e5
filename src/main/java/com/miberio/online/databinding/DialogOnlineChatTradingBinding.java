/*
 * Binds a dialog layout whose LinearLayout root contains one EditText and five TextViews, keeping
 * a final reference to each. Whether created through inflate or by calling bind directly,
 * construction goes through bind. bind resolves the six ids in a fixed order and builds the object
 * only when every one is present; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.miberio.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miberio.online.R;

public final class DialogOnlineChatTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable child; declared as EditText so the lookup below returns it already typed for
   * text input.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView ratetv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogOnlineChatTradingBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView num, @NonNull TextView ratetv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.num = num;
    this.ratetv = ratetv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineChatTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineChatTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; if attachToParent is true the view is added afterward, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_online_chat_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineChatTradingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run content, num, ratetv, tvCancel, tvConfirm, tvTitle. If num and tvTitle are
      // both absent, the exception names num, because the break happens at the first failure.
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.ratetv;
      TextView ratetv = rootView.findViewById(id);
      if (ratetv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six references are non-null, which is what lets the fields carry
      // NonNull.
      return new DialogOnlineChatTradingBinding((LinearLayout) rootView, content, num, ratetv,
          tvCancel, tvConfirm, tvTitle);
    }
    // Resolves id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
