/*
 * Image view that also carries the file path of its block. The editor sets the path before handing
 * the view to the ImageLoader, so the path is already there when the loader gets the view.
 */
package com.miberio.online.view.hypertext.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of an image or video block, remembering the path it shows.
 */
public class HyperImageView extends AppCompatImageView {

    /**
     * Only stored here, never read or checked; null until setAbsolutePath is called.
     */
    private String absolutePath;

    public HyperImageView(Context context) {
        super(context);
    }

    public HyperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
