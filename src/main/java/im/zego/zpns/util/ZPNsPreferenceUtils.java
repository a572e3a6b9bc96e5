package im.zego.zpns.util;

import android.content.Context;

/**
 * Keeps the push ID of each push service in the app's preferences.
 */
public class ZPNsPreferenceUtils {

    private static final String NAME = "zpns_preferences";

    public static void putZIMPushId(Context context, String pushSource, String pushId) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString("push_id_" + pushSource, pushId).apply();
    }
}
