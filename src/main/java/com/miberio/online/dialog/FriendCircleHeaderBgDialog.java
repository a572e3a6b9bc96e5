/*
 * Shows a bottom-anchored, full-width sheet for setting the friend-circle cover. It is built on
 * one Dialog that the constructor creates and every showDialog call reuses. showDialog inflates a
 * fresh layout, wires the first option to report code 1 through the caller's listener and the last
 * option to hideDialog, then sizes and shows the window. Choosing the first option does not close
 * the sheet, so the caller must dismiss it through hideDialog. After setNull drops the dialog,
 * hideDialog does nothing.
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

//<editor-fold desc="朋友圈之设置封面弹窗">
public class FriendCircleHeaderBgDialog {
    Context context;
    Dialog dialog;

    public FriendCircleHeaderBgDialog(Context mContext) {
        context = mContext;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Each call inflates a new view and replaces the dialog's content, so the listeners bound in
     * an earlier call go away with the old view.
     */
    public void showDialog(OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.dialog_friend_circle_header_bg, null);
        LinearLayout option1 = view.findViewById(R.id.option1);
        LinearLayout option4 = view.findViewById(R.id.option4);
//menu
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.confirm(1);
                }
            }
        });
//取消
        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置弹出位置
            window.setGravity(Gravity.BOTTOM);
        }
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    public void setNull() {
        dialog = null;
    }


    //<editor-fold desc="监听器">
    public interface OnClickListener {
        void confirm(int type);
    }
//</editor-fold>

}
//</editor-fold>
