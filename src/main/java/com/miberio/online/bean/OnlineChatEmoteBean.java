package com.miberio.online.bean;

import android.graphics.Bitmap;

/**
 * A built-in emote: its assets path (also the token written into the text) and its picture.
 */
public class OnlineChatEmoteBean {
    private String path;
    private Bitmap bitmap;

    public OnlineChatEmoteBean(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
