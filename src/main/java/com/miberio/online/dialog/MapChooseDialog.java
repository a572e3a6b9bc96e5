/*
 * Shows a bottom-anchored, full-width picker with four rows. The first three report a choice to
 * the caller as confirm(1), confirm(2) or confirm(3), and the fourth only closes the dialog. The
 * Dialog is created once per object and gets freshly inflated content on each showDialog call.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.miberio.online.R;
import com.miberio.online.utils.ScreenUtils;

public class MapChooseDialog {

    Dialog dialog;
    Context context;

    public MapChooseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Taps on rows one to three leave the dialog open, so the caller decides when to call
     * hideDialog. A null listener makes those rows inert.
     */
    public void showDialog(final OnClickListener listener) {

        View view = View.inflate(context, R.layout.dialog_map_pickerview, null);
        LinearLayout option1Layout = view.findViewById(R.id.option1);
        LinearLayout option2Layout = view.findViewById(R.id.option2);
        LinearLayout option3Layout = view.findViewById(R.id.option3);
        LinearLayout option4Layout = view.findViewById(R.id.option4);
        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.confirm(1);
                }
            }
        });
        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.confirm(2);
                }
            }
        });
        option3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.confirm(3);
                }
            }
        });

        // The fourth row sends nothing to the listener and only dismisses.
        option4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        // Lets the back key and outside touches dismiss the picker as well.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Overrides the style's width with the screen width before show so that the sheet spans
        // the display.
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        dialog.show();
    }


    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Once cleared, hideDialog becomes a no-op because of its null check.
     */
    public void setNull() {
        dialog = null;
    }

    public interface OnClickListener {
        void confirm(int type);
    }

}
