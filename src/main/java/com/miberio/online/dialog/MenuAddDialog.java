/*
 * Shows a bottom-anchored, full-width menu of four image buttons, each starting a different
 * activity through the stored context. An empty area of the layout closes the menu. The Dialog is
 * created once in the constructor, and each showDialog call inflates new content and shows it.
 */
package com.miberio.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.miberio.online.R;
import com.miberio.online.activity.Main2DemandHallActivity;
import com.miberio.online.activity.Main2ReleaseDemandActivity;
import com.miberio.online.activity.Main2TradingCenterActivity;
import com.miberio.online.activity.Main2VisitorCenterActivity;
import com.miberio.online.utils.ScreenUtils;

public class MenuAddDialog {

    Context context;
    Dialog dialog;

    public MenuAddDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
    }

    /**
     * Menu taps start activities but leave the dialog showing; only the empty view, the back key
     * or an outside touch closes it.
     */
    public void showDialog(){
        View view = View.inflate(context, R.layout.dialog_menu_add, null);
        ImageView menu1 =  view.findViewById(R.id.menu1);
        ImageView menu2 =  view.findViewById(R.id.menu2);
        ImageView menu3 =  view.findViewById(R.id.menu3);
        ImageView menu4 =  view.findViewById(R.id.menu4);
        View emptyView =  view.findViewById(R.id.view_empty);
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes position 0 as an int extra to the demand hall screen; the other three
                // menu items start their screens with no extras.
                context.startActivity(new Intent(context, Main2DemandHallActivity.class).putExtra("position",0));
            }
        });

        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,Main2ReleaseDemandActivity.class));
            }
        });
        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,Main2TradingCenterActivity.class));
            }
        });

        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,Main2VisitorCenterActivity.class));
            }
        });

        // The empty view is part of the inflated layout, so a tap on the area outside the buttons
        // closes the menu.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        // Lets the back key and outside touches dismiss the menu as well.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Overrides the style's width with the screen width before show so that the menu spans the
        // display.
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

    public void setNull() {
        dialog = null;
    }

    public interface OnClickListener {
        void confirm(int type);
    }
}
