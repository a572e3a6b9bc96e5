/*
 * Decodes image files scaled down to fit a 1080x1920 target, to keep memory low. It can also stamp
 * a drawable watermark on an image and write bitmaps as JPEGs into a compress directory, returning
 * the saved path. Each decoder reads the file twice: first for its size only, then to load pixels
 * with a sample size from calculateInSampleSize. getSmallBitmap1 and getWaterMaskBitmap then pass
 * the result to saveBitmap.
 */
package com.miberio.online.zim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.miberio.online.R;
import com.miberio.online.base.BaseApplication;
import com.miberio.online.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyBitmapUtils {

    /**
     * Returns 1 when the image already fits both bounds. Otherwise it rounds each side's ratio and
     * keeps the smaller one, so neither side is shrunk below its request by more than that ratio.
     * Example with 1080x1920 requested: a 4000 wide by 3000 high image gives heightRatio
     * round(1.5625)=2 and widthRatio round(3.70)=4, so it returns 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap getSmallBitmap(String filePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // calculateInSampleSize needs them before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Decodes the file the same way as getSmallBitmap, then saves it under a name made from the
     * current time in milliseconds. Returns the saved path, or null when decoding or saving fails.
     */
    public static String getSmallBitmap1(String filePath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return saveBitmap(BitmapFactory.decodeFile(filePath, options), System.currentTimeMillis() + "");
    }

    /**
     * Decodes the full-size image and combines it with the aa_test drawable through
     * WaterMaskUtil.createWaterMaskMatch. It saves that result as a JPEG, then decodes the saved
     * file again with downsampling. Returns null when the source file cannot be decoded.
     */
    public static Bitmap getWaterMaskBitmap(String filePath) {

        Log.d("dsad", "水印2：" + filePath);

        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return null;
        }
        // copy(..., true) produces a mutable ARGB_8888 version of the decoded image before it is
        // passed on.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap water = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.aa_test);

        String s2 = saveBitmap(WaterMaskUtil.createWaterMaskMatch(bitmap, water), System.currentTimeMillis() + "");

        Log.d("dsad", "水印1：" + s2);

        // The bounds and sample size come from the saved watermarked file s2, not the original
        // path.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(s2, options);

        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(s2, options);
    }

    /**
     * 保存图片
     */
    public static String saveBitmap(Bitmap bm, String picName) {
        // A null bitmap returns null before any directory or file is created.
        if (bm == null) {
            return null;
        }
        try {
            String path;
            // From API 24 (N) the app's own data directory is used; older versions write under the
            // public DCIM directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = BaseApplication.getInstance().getDataDir() + "/compress/";
            } else {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/compress/";
            }
            if (!FileUtils.isFileExist(path)) {
                FileUtils.createSDDir(path);
            }
            File f = new File(path, picName + ".jpg");
            // An existing file with the same name is deleted, so a repeated picName replaces the
            // earlier image.
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            try {
                // Writes JPEG at quality 80. The finally block closes the stream even if compress
                // or flush throws, and an IOException makes the method return null.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            } finally {
                out.close();
            }
            return path + picName + ".jpg";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
