/*
 * Shows a consent dialog whose body text mixes plain segments with bold, grey, underline-free
 * links that open AgreementActivity. The Dialog is built once in the constructor and reused, and
 * each showDialog call inflates a fresh dialog_agreement view and installs it as the content.
 * Declining dismisses the dialog and exits the whole app through AppUtils.exitApp. Accepting
 * dismisses it and then hands control to the OnClickListener registered with setOnClickListener,
 * if there is one. setNull clears the shared dialog field, so it belongs after the last show or
 * hide call.
 */
package com.miberio.online.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.miberio.online.R;
import com.miberio.online.activity.AgreementActivity;

public class AgreementDialog {

    /**
     * Built once with the MyDialog style and reused by every showDialog call. Only setNull clears
     * it.
     */
    private Dialog dialog;
    private final Context context;

    /**
     * The context is kept for two jobs: inflating the layout and starting AgreementActivity from
     * the link spans.
     */
    public AgreementDialog(Context context, Activity activity) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void showDialog() {
        View view = View.inflate(context, R.layout.dialog_agreement, null);
        view.findViewById(R.id.tv_permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining is final: the dialog is dismissed and the app exits through
                // AppUtils.exitApp, and the listener is never told.
                hideDialog();
                AppUtils.exitApp();
            }
        });
        view.findViewById(R.id.tv_permission_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before confirm runs, so the listener sees it already
                // closed. With no listener set, accepting only dismisses it.
                hideDialog();
                if (onClickListener != null) {
                    onClickListener.confirm();
                }
            }
        });

        TextView tvContent = view.findViewById(R.id.tv_permission_content);
        // SpanUtils applies each setClickSpan and setBold to the segment appended just before it,
        // so the order append, setClickSpan, setBold must be kept. create writes the finished text
        // into tvContent. The same two links appear once in each of the two paragraphs split by
        // the newline.
        SpanUtils.with(tvContent).append("\u611f\u8c22\u60a8\u4f7f\u7528\u4f0a\u68a6\u5143APP\u3002\u4e3a\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u5b89\u5168\uff0c\u6211\u4eec\u5c06\u4f9d\u636e\u638c\u6d3d")
                .append("\u300a\u7528\u6237\u534f\u8bae\u300b")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each link opens AgreementActivity with a title extra and a type extra.
                        // The first link kind passes type 3 and the second passes type 4, and the
                        // repeated links pass the same values as their first occurrences.
                        context.startActivity(new Intent(context, AgreementActivity.class)
                                .putExtra("title", "\u7528\u6237\u534f\u8bae")
                                .putExtra("type",3));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super.updateDrawState applies the default link styling first, so the
                        // colour and underline settings after it override that default.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#999999"));
                        //设置是否显示下划线，
                        ds.setUnderlineText(false);
                    }
                }).setBold()
                .append("\u548c")
                .append("\u300a\u9690\u79c1\u653f\u7b56\u300b")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        context.startActivity(new Intent(context, AgreementActivity.class)
                                .putExtra("title", "\u9690\u79c1\u534f\u8bae")
                                .putExtra("type",4));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#999999"));
                        //设置是否显示下划线，
                        ds.setUnderlineText(false);
                    }
                }).setBold()
                .append("\u6765\u5e2e\u52a9\u60a8\u4e86\u89e3: \u6211\u4eec\u5982\u4f55\u6536\u96c6\u4e2a\u4eba\u4fe1\u606f\u3001\u5982\u4f55\u4f7f\u7528\u53ca\u50a8\u5b58\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ee5\u53ca\u60a8\u4eab\u6709\u7684\u76f8\u5173\u6743\u5229\u3002")
                .append("\n")
                .append("\u5728\u60a8\u4f7f\u7528\u4f0a\u68a6\u5143APP\u7684\u670d\u52a1\u524d\uff0c\u8bf7\u52a1\u5fc5\u4ed4\u7ec6\u9605\u8bfb")
                .append("\u300a\u7528\u6237\u534f\u8bae\u300b")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        context.startActivity(new Intent(context, AgreementActivity.class)
                                .putExtra("title", "\u7528\u6237\u534f\u8bae")
                                .putExtra("type",3));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#999999"));
                        //设置是否显示下划线，
                        ds.setUnderlineText(false);
                    }
                }).setBold()
                .append("\u548c")
                .append("\u300a\u9690\u79c1\u653f\u7b56\u300b")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        context.startActivity(new Intent(context, AgreementActivity.class)
                                .putExtra("title", "\u9690\u79c1\u534f\u8bae")
                                .putExtra("type",4));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#999999"));
                        //设置是否显示下划线，
                        ds.setUnderlineText(false);
                    }
                }).setBold()
                .append("\u4ee5\u4e86\u89e3\u8be6\u7ec6\u5185\u5bb9\u3002\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u5e76\u7ee7\u7eed\u201d\u5e76\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\u3002")
                .create();
        // The content view is replaced on every call, so repeated showDialog calls rebuild the
        // view and its listeners rather than stacking them.
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Does nothing when the dialog is already hidden or has been cleared by setNull.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Drops the dialog reference. Afterwards hideDialog does nothing, and showDialog must not be
     * called because it dereferences dialog.
     */
    public void setNull(){
        dialog = null;
    }

    /**
     * Optional receiver of the accept event. It may stay null, which the confirm handler checks.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void confirm();
    }
}
