package im.zego.zpns.internal.util;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;

/**
 * Tells the phone maker's system apart, to pick its push service.
 */
public class RomTypeUtil {

    public static boolean isEMUI() {
        return maker("huawei") || maker("honor");
    }

    public static boolean isMIUI() {
        return maker("xiaomi") || maker("redmi");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }

    /**
     * An OPPO-family phone whose push service is present.
     */
    public static boolean isOppo(Context context) {
        return (maker("oppo") || maker("realme") || maker("oneplus")) && HeytapPushManager.isSupportPush(context);
    }

    private static boolean maker(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
