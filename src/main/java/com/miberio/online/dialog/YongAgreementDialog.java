/*
 * Shows an agreement dialog whose text comes entirely from its layout, with cancel and confirm
 * buttons. Both buttons dismiss it, and confirm then notifies the listener set through
 * setOnClickListener. The listener is read at click time, so it can be set before or after
 * showDialog.
 */
package com.miberio.online.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.miberio.online.R;

public class YongAgreementDialog {

    private Dialog dialog;
    private final Context context;

    public YongAgreementDialog(Context context, Activity registerActivity) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void showDialog() {
        View inflate = View.inflate(context, R.layout.dialog_yong_agreement, null);
        inflate.findViewById(R.id.tv_permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        inflate.findViewById(R.id.tv_permission_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is already dismissed by the time confirm runs.
                hideDialog();
                if (onClickListener != null) {
                    onClickListener.confirm();
                }
            }
        });

        dialog.setContentView(inflate);
        dialog.show();
    }

    public void hideDialog() {
        // After setNull, or when the dialog is not visible, this does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setNull(){
        dialog=null;
    }

    /**
     * Optional; while it is null, confirm only closes the dialog.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void confirm();
    }
}
