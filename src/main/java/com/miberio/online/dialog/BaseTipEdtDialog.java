/*
 * Shows a single-input dialog built from the dialog_base_tip_edt layout, whose content view is an
 * EditText that can be prefilled and given a hint. Each show overload inflates a fresh view,
 * installs it in the one Dialog created by the constructor and shows it. Cancel dismisses the
 * dialog directly and notifies no one. Confirm reads the EditText at tap time and passes its text
 * to OnClickListener.confirm, leaving the dialog open until the caller invokes hideDialog.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.StringUtil;

public class BaseTipEdtDialog {
    /**
     * Created once and reused, with each show call replacing its content view.
     */
    Dialog dialog;
    Context context;

    public BaseTipEdtDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void showDialog(String title, String content, String hint, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip_edt, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // This is an EditText despite the tv_ prefix. The confirm handler can capture it because
        // the local is never reassigned, which makes it effectively final.
        EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        tv_content.setHint(hint);
        // Prefills only when StringUtil.isEmpty reports the content as non-empty. Otherwise the
        // field starts empty and the hint shows.
        if (!StringUtil.isEmpty(content)) {
            tv_content.setText(content);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                hideDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // The text is read when confirm is tapped, so the listener gets what the user
                // typed, not the prefill. An untouched empty field yields an empty string. There
                // is no null check, so a listener must be supplied.
                listener.confirm(tv_content.getText().toString());

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * No prefill: the field starts empty with the hint shown.
     */
    public void showDialog(String title, String hint, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip_edt, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        tv_content.setHint(hint);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                hideDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm(tv_content.getText().toString());

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Only prefills content. Title, hint and button labels stay as the layout defines them.
     */
    public void showDialog(String content, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip_edt, null);

        EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        if (!StringUtil.isEmpty(content)) {
            tv_content.setText(content);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                hideDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm(tv_content.getText().toString());

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Sets content unconditionally, unlike the overloads that check StringUtil.isEmpty first. The
     * button labels come from cancel and comfirm.
     */
    public void showDialog(String title, String content,String cancel,String comfirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip_edt, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_confirm.setText(comfirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                hideDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm(tv_content.getText().toString());

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Combines a hint with an unconditional prefill, so the hint shows only once the field is
     * emptied.
     */
    public void showDialog(String title, String content, String hint,String cancel,String comfirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip_edt, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        tv_content.setHint(hint);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_confirm.setText(comfirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                hideDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm(tv_content.getText().toString());

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Applies only content and hint, leaving the title as the layout defines it.
     */
    public void showDialog1(String content, String hint, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip_edt, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        EditText tv_content = (EditText) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_content.setText(content);
        tv_content.setHint(hint);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                hideDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm(tv_content.getText().toString());

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Also serves as the action of every cancel button. It does nothing if the dialog is hidden or
     * cleared.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Clears the dialog reference. Later show calls would dereference null, so call this only when
     * the dialog is no longer needed.
     */
    public void setNull() {
        dialog = null;
    }


    /**
     * Has only a confirm method, because cancel is handled inside this class by hideDialog.
     */
    public interface OnClickListener {
        void confirm(String result);

    }
}
