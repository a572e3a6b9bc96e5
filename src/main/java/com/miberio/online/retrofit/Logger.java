package com.miberio.online.retrofit;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request logging to logcat. json() indents a JSON object or array and logs other text as it is.
 * Nothing is written when level is NONE.
 */
public class Logger {
    public static LogLevel level = LogLevel.FULL;

    public static void i(String tag, String msg) {
        if (level == LogLevel.NONE) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void json(String tag, String json) {
        if (level == LogLevel.NONE) {
            return;
        }
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as received
        }
        Log.i(tag, text);
    }
}
