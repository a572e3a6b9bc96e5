/*
 * An AppCompatImageView with nothing of its own: all three constructors pass straight to the
 * parent, so it can be made in code or inflated from layout XML, with or without a style
 * attribute.
 */
package com.miberio.online.jshare;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon of one platform in the share board menu (socialize_share_menu_item).
 */
public class SocializeImageView extends AppCompatImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocializeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
