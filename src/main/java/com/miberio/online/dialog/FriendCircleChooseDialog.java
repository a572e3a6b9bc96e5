/*
 * Shows a full-width dialog, anchored to the bottom of the screen, with two choices and a dismiss
 * option from dialog_friend_circle_choose. The first choice reports 0 and the second reports 1
 * through OnClickListener.confirm, without closing the dialog. The third view only calls
 * hideDialog.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miberio.online.R;
import com.miberio.online.utils.ScreenUtils;

public class FriendCircleChooseDialog {
    Dialog dialog;
    Context context;

    public FriendCircleChooseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * @param listener 回调
     */
    public void showDialog(final OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_friend_circle_choose, null);
        LinearLayout ll_choose1 = view.findViewById(R.id.choose1);
        TextView tv_choose2 = view.findViewById(R.id.choose2);
        TextView tv_choose3 = view.findViewById(R.id.choose3);
        ll_choose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The choice indices are fixed: choose1 gives 0 and choose2 gives 1. The
                    // listener must dismiss the dialog itself if it should close.
                    listener.confirm(0);
                }
            }
        });
        tv_choose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm(1);
                }
            }
        });
        tv_choose3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        // Gravity and width are applied after setContentView and before show. This way the window
        // appears at the bottom, spanning the full width from ScreenUtils.getScreenWidth.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (null != lp) {
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Afterwards hideDialog does nothing, and showDialog must not be called.
     */
    public void setNull() {
        dialog = null;
    }

    public interface OnClickListener {
        void confirm(int way);
    }
}
