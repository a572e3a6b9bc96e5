/*
 * Puts JPEG pictures into the shared image collection through the content resolver. Both public
 * methods first ask insertImage for a new, empty entry, then write bytes into it.
 * saveImageToGallery compresses a bitmap into the entry, and saveImgToSystemAlbum copies an
 * existing file into it. On a failed compress or a caught IOException, the entry just made is
 * deleted again.
 */
package com.miberio.online.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes pictures into the system album (MediaStore), where the gallery shows them.
 */
public class SystemMediaUtil {

    /**
     * @return the album entry's uri, null when the write failed
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        // The display name is the current time in ms plus ".jpg", so a time of 5000 ms gives
        // "5000.jpg".
        Uri uri = insertImage(context, System.currentTimeMillis() + ".jpg");
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream and a compress that returns false both count as failure. The entry
            // already exists at this point, so it is removed before returning null.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The exception may come from opening, writing or closing the stream, so the entry is
            // removed in each of those cases.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri.toString();
    }

    /**
     * Copies the picture file at path into the album under name.
     */
    public static void saveImgToSystemAlbum(Context context, String path, String name) {
        Uri uri = insertImage(context, name);
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(path);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            context.getContentResolver().delete(uri, null, null);
        }
    }

    private static Uri insertImage(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from Android 10 (Q), so on older versions the entry
        // is inserted without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // insert returns null when the provider refuses the entry, and both callers stop on null
        // before writing.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
