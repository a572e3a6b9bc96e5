package com.miberio.online.zim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WaterMaskUtil {

    /**
     * Draws the watermark stretched to match the whole source image, over a copy of the source.
     */
    public static Bitmap createWaterMaskMatch(Bitmap src, Bitmap watermark) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, null, new Rect(0, 0, src.getWidth(), src.getHeight()), null);
        return result;
    }
}
