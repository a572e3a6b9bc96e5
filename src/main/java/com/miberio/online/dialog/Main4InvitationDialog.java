/*
 * Shows a dialog with a URL in a text view and a copy button that puts the URL on the system
 * clipboard and confirms with a toast. The Dialog is created once in the constructor and gets new
 * content on each showDialog call.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.ToastUtils;

public class Main4InvitationDialog {

    Dialog dialog;
    Context context;

    public Main4InvitationDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Inflates a fresh layout every call, shows url as given, and captures it for the copy click.
     */
    public void showDialog(final String url) {

        View view = View.inflate(context, R.layout.dialog_main4_invitation, null);
        TextView urlView = view.findViewById(R.id.url);
        TextView copyView = view.findViewById(R.id.copy1);

        urlView.setText(url);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip gets a null label and holds url as plain text; the dialog stays open
                // after copying.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null,url ));
                ToastUtils.showBottomToast("复制成功: "+url);
            }
        });


        dialog.setContentView(view);
        dialog.show();
    }


    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * After this, hideDialog does nothing because of its null check.
     */
    public void setNull() {
        dialog = null;
    }

    public interface OnClickListener {
        void copyUrl(String url);

        void copyCode(String code);
    }

}
