/*
 * Bottom, full-width action sheet for a collected item, reusing one Dialog created in the
 * constructor. showDialog inflates a new layout each time, maps the first three options to codes
 * 1, 2 and 3 on the caller's listener, and binds the fourth to hideDialog. Choosing a coded option
 * leaves the sheet open, so the caller closes it with hideDialog. After setNull, that call does
 * nothing.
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

public class Main4CollectChooseDialog {
    Context context;
    Dialog dialog;
    /**
     * Set at construction. A value of 1 relabels the first option to 保存 (save), but that option
     * still reports code 1.
     */
    int type;

    public Main4CollectChooseDialog(Context mContext, int type) {
        context = mContext;
        this.type = type;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    public void showDialog(OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.dialog_main4_collect_choose, null);
        LinearLayout option1 = view.findViewById(R.id.option1);
        View option1_view = view.findViewById(R.id.option1_view);
        LinearLayout option2 = view.findViewById(R.id.option2);
        LinearLayout option3 = view.findViewById(R.id.option3);
        LinearLayout option4 = view.findViewById(R.id.option4);

        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.confirm(1);
                }
            }
        });
        if (type == 1) {
            ((TextView) view.findViewById(R.id.option1_tv)).setText("保存");
        }

        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.confirm(2);
                }
            }
        });
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.confirm(3);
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

        // Being cancelable lets the back key dismiss the sheet in addition to the cancel option.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置弹出位置
            window.setGravity(Gravity.BOTTOM);
        }
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set to the full screen width so the bottom sheet spans edge to edge, while
        // the height keeps its existing layout value.
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        dialog.show();
    }

    /**
     * The isShowing check turns a call on an already-closed sheet into a no-op.
     */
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
