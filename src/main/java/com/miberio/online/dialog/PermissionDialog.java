/*
 * Shows a message in a dialog with cancel and confirm buttons. Both buttons dismiss it, and
 * confirm then notifies the listener set through setOnClickListener. The listener field is read at
 * click time, so it may be set before or after showDialog.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miberio.online.R;

public class PermissionDialog {
    private Dialog dialog;
    private final Context context;

    public PermissionDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void showDialog(String content) {
        View inflate = View.inflate(context, R.layout.dialog_permission, null);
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

        TextView focus_content_tv = inflate.findViewById(R.id.tv_permission_content);
        // The caller's message is the only text set here; the rest comes from the layout.
        focus_content_tv.setText(content);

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
