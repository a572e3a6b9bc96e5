/*
 * Shows short toasts, either a plain system one or one of two custom layouts inflated through view
 * binding and placed at the bottom or the center. The custom ones take the application instance
 * from BaseApplication as their context, so callers pass none.
 */
package com.miberio.online.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.miberio.online.base.BaseApplication;
import com.miberio.online.databinding.ToastImageLayoutBinding;
import com.miberio.online.databinding.ToastTextLayoutBinding;

public class ToastUtils {

    public static void ToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 底部提示: toast_text_layout near the bottom of the screen.
     */
    public static void showBottomToast(String msg) {
        // The application context is used for inflating, for the toast and for the dp conversion
        // below.
        Context context = BaseApplication.getInstance();
        ToastTextLayoutBinding binding = ToastTextLayoutBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(msg);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        // Placed 80dp above the bottom edge, converted to pixels for this screen.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dip2Px(context, 80));
        toast.show();
    }

    /**
     * 居中提示: toast_image_layout in the middle of the screen.
     */
    public static void showMidToast(String msg) {
        Context context = BaseApplication.getInstance();
        ToastImageLayoutBinding binding = ToastImageLayoutBinding.inflate(LayoutInflater.from(context));
        binding.tvMessage.setText(msg);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centered on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
