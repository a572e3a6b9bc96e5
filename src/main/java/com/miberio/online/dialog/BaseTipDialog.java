/*
 * Provides a reusable two-button tip dialog built from the dialog_base_tip layout. Its overloads
 * differ in which of title, content and button labels they fill and which views they hide. Every
 * show method inflates a new view, binds cancel to OnClickListener.cancel and confirm to
 * OnClickListener.confirm, then replaces the content of the single Dialog created in the
 * constructor and shows it. No button handler dismisses the dialog, so callers close it through
 * hideDialog from their callbacks. Because the Dialog is shared, a cancelable flag set by one
 * overload stays in force for later calls that do not set it.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.miberio.online.R;

public class BaseTipDialog {
    /**
     * A single Dialog reused across all show overloads, so its cancelable state carries over
     * between them.
     */
    Dialog dialog;
    Context context;
    public BaseTipDialog(Context context) {
        this.context =context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Fills only the content text. The title and both button labels keep whatever the layout
     * defines.
     */
    public void showDialog(String content, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_content.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // Cancel accepts a null listener, in which case tapping it does nothing and the
                // dialog stays open.
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // Confirm calls the listener without a null check, so a listener is required
                // whenever the confirm button can be tapped.
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Same as the content-only overload, but it also relabels both buttons.
     */
    public void showDialog(String content, String cancel, String confirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_content.setText(content);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Hides the title and applies setCancelable. Passing false blocks dismissal by back press and
     * outside touch. That flag stays on the shared dialog, so a later content-only showDialog on
     * the same instance is still non-cancelable.
     */
    public void showDialog(String content, String cancel, String confirm,boolean setCancelable, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_content.setText(content);
        // GONE removes the title from layout entirely, whereas INVISIBLE would still reserve its
        // space.
        tv_title.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setCancelable(setCancelable);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Title-only variant: content is hidden and the dialog is forced cancelable, which also undoes
     * a false left behind by the setCancelable overload.
     */
    public void showDialog1(String title, String cancel, String confirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_title.setText(title);
        tv_content.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Fills title, content and both labels. The cancelable state is left as earlier calls set it.
     */
    public void showDialog(String title, String content, String cancel, String confirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_content.setText(content);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Takes a SpannableStringBuilder so styling spans in the content survive, since setText
     * receives it as a CharSequence.
     */
    public void showDialog(String title, SpannableStringBuilder content, String cancel, String confirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_content.setText(content);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Same as the builder overload, but for a SpannableString.
     */
    public void showDialog(String title, SpannableString content, String cancel, String confirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_content.setText(content);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Like showDialog1, except it does not touch cancelable, so the dialog keeps whatever flag an
     * earlier call left.
     */
    public void showDialogNoContent(String title, String cancel, String confirm, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);
        tv_content.setVisibility(View.GONE);
        tv_title.setText(title);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                listener.confirm();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Does nothing when the dialog is not showing or setNull has cleared it.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * After this, hideDialog does nothing and every show overload would dereference null. Call it
     * only at the end of the dialog's use.
     */
    public void setNull(){
        dialog = null;
    }



    /**
     * Neither button closes the dialog, so both methods must call hideDialog themselves if the
     * dialog should disappear.
     */
    public interface OnClickListener {
        void confirm();
        void cancel();
    }
}
