/*
 * Shows a bottom-anchored, screen-wide dialog with two selectable rows and forwards a tap on each
 * row to select1 or select2 of a caller listener. Neither tap dismisses the dialog, so the caller
 * closes it with hideDialog. The Dialog is built once in the constructor and gets a freshly
 * inflated layout on every showDialog call.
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

public class Main4SettingSexSelectDialog {

    Dialog dialog;

    Context context;

    public Main4SettingSexSelectDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * A null listener is allowed; taps then do nothing.
     */
    public void showDialog(final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_main4_setting_sex, null);
        LinearLayout select1Layout =  view.findViewById(R.id.tv_select1);
        LinearLayout select2Layout =  view.findViewById(R.id.tv_select2);

        select1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.select1();
                }
            }
        });
        select2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.select2();
                }
            }
        });
        dialog.setContentView(view);
        // The gravity and width have to be applied to the window around setContentView and before
        // show so that the first display already sits at the bottom at full screen width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            // ScreenUtils.getScreenWidth gives the full screen width in pixels, which overrides
            // the width from the dialog style.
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

    public void setNull() {
        dialog = null;
    }

    public interface OnClickListener {
        void select1();

        void select2();
    }

}
