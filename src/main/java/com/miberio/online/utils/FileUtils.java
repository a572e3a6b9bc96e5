package com.miberio.online.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * Makes the directory with any missing parents.
     */
    public static File createSDDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void delFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * 文件大小 in MB, e.g. 300.5 for a file of 300.5 × 1024 × 1024 bytes.
     */
    public static double getFileSize(File file) {
        return file.length() / (1024.0 * 1024.0);
    }

    /**
     * The first frame of a local video, null when it cannot be read.
     */
    public static Bitmap getVedioThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /**
     * Duration of a local video or audio file in whole seconds, 0 when it cannot be read.
     */
    public static long getVedioTotalTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
