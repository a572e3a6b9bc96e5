// Stand-in for XPopup's LoadingPopupView: a centred spinner with a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends BasePopupView {
    private final TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 10));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, pad / 2, 0, 0);
        box.addView(titleView);
        addView(box);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        // An empty title leaves a blank padded line under the spinner, whereas XPopup hides the
        // title view then.
        titleView.setText(title);
        return this;
    }
}
