package com.miberio.online.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miberio.online.bean.OnlineChatEmoteBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pictures shipped in assets/, such as the emotes of the folder weixin.
 */
public class AssetsUtil {

    /**
     * @param fileName a path inside assets/, e.g. "logo.png"; null when it cannot be read
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The emote at path (e.g. "weixin/01.gif"), which is also the token written into the text.
     */
    public static OnlineChatEmoteBean getImageFromAssets(Context context, String path) {
        return new OnlineChatEmoteBean(path, getImageFromAssetsFile(context, path));
    }

    /**
     * Every picture of one assets folder, in file name order.
     */
    public static List<OnlineChatEmoteBean> getImagesFromAssets(Context context, String dir) {
        List<OnlineChatEmoteBean> list = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(dir);
            Arrays.sort(names);
            for (String name : names) {
                list.add(getImageFromAssets(context, dir + "/" + name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
