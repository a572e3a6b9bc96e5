/*
 * Shows update and tip prompts inside one reusable Dialog created in the constructor with the
 * MyDialog style. Each show method inflates a fresh layout, fills it and installs it on that
 * Dialog, so a later call replaces whatever an earlier call displayed. Button taps go to the
 * caller's OnClickListener. Closing is left to the caller through hideDialog, except when a
 * variant lets the Dialog be cancelled by the system. After setNull only hideDialog remains
 * callable, because it checks for null and the show methods do not.
 */
package com.miberio.online.utils.version;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.StringUtil;

public class VersionDialog {

    Context context;
    /**
     * Shared by every show method and by hideDialog; each show call swaps its content view rather
     * than creating a new Dialog.
     */
    Dialog dialog;

    /**
     * Caller callbacks for the two buttons; neither method dismisses the dialog by itself.
     */
    public interface OnClickListener {
        void cancel();

        void confirm();
    }

    public VersionDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * The update prompt: picks a WebView or a plain TextView for the release notes and disables
     * the confirm button after its first tap.
     */
    public void showDialog(String content, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_version, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        WebView contentWv = view.findViewById(R.id.content_wv);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        // Content counts as HTML when it is non-empty and contains one of these tag openings. For
        // example, "<p>Bug fixes</p>" goes to the WebView, while "Bug fixes" goes to the TextView
        // as literal text.
        if (!StringUtil.isEmpty(content) && (content.contains("<img") || content.contains("<p") || content.contains("<span") || content.contains("<strong") || content.contains("<em"))) {
            contentWv.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            // Prepended style rule that scales every image to the WebView's width with
            // proportional height, so wide images do not force horizontal scrolling.
            String css = "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>";
            // A null base URL means relative links or image paths in the content have no base to
            // resolve against.
            contentWv.loadDataWithBaseURL(null, css + content, "text/html", "utf-8", null);
        } else {
            contentWv.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        // Cancel only notifies the listener and leaves the dialog open; the caller decides whether
        // to call hideDialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, this calls listener.confirm() without a null check, so a listener
                // must be supplied.
                listener.confirm();
                // After confirm runs, the label changes to an in-progress text and the button
                // stops taking clicks, so further taps cannot call confirm again while the dialog
                // stays up.
                tv_confirm.setText("更新中……");
                tv_confirm.setClickable(false);
            }
        });
        // Back presses and outside taps cannot dismiss it, so the buttons are the only way to
        // respond.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Builds exactly the same layout, branching and button behaviour as the two-argument
     * showDialog.
     */
    public void showDialogOne(String content, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_version, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        WebView contentWv = view.findViewById(R.id.content_wv);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        if (!StringUtil.isEmpty(content) && (content.contains("<img") || content.contains("<p") || content.contains("<span") || content.contains("<strong") || content.contains("<em"))) {
            contentWv.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            String css = "<style type=\"text/css\"> img{ width: 100%; height: auto; display: block; } </style>";
            contentWv.loadDataWithBaseURL(null, css + content, "text/html", "utf-8", null);
        } else {
            contentWv.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
                tv_confirm.setText("更新中……");
                tv_confirm.setClickable(false);
            }
        });
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Plain text prompt on the base tip layout with caller-chosen button labels. Confirm stays
     * clickable, so each tap calls confirm again.
     */
    public void showDialog(String content, String cancelStr, String confirmStr, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvCancel.setText(cancelStr);
        tvConfirm.setText(confirmStr);
        tvContent.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
            }
        });
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Same as the four-argument variant, except the caller chooses whether back presses and
     * outside taps may dismiss the dialog.
     */
    public void showDialog(String content, String cancelStr, String confirmStr, boolean setCancelable, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvCancel.setText(cancelStr);
        tvConfirm.setText(confirmStr);
        tvContent.setText(content);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
            }
        });
        dialog.setCancelable(setCancelable);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Also fills a title view. It never calls setCancelable, so it keeps the cancelability left on
     * the shared Dialog by an earlier show call, or the Dialog default if none ran.
     */
    public void showDialog(String title, String content, String cancelStr, String confirmStr, final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_base_tip, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvCancel.setText(cancelStr);
        tvConfirm.setText(confirmStr);
        tvContent.setText(content);
        tvTitle.setText(title);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    public void hideDialog() {
        // Guards both a null field, after setNull, and a dialog that is already hidden, so
        // repeated calls are harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Drops the Dialog reference without dismissing it; call hideDialog first if it may still be
     * showing.
     */
    public void setNull() {
        dialog = null;
    }
}
