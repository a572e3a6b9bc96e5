package com.miberio.online.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    /**
     * The picture at a web address or a local path; blocks, so call it off the main thread.
     * null when it cannot be read.
     */
    public static Bitmap returnBitmap(String url) {
        if (url == null || !url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws the view as it is laid out now into a bitmap of its size.
     */
    public static Bitmap returnViewSnapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * @return whether the picture went into the album
     */
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        return SystemMediaUtil.saveImageToGallery(context, bitmap) != null;
    }
}
