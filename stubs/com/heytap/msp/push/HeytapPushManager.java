// Stand-in for the OPPO push SDK manager: push is supported only where the OPPO push service app is installed; registering answers a failure.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    private static final String PUSH_SERVICE_PACKAGE = "com.heytap.mcs";

    public static boolean isSupportPush(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PUSH_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(-1, null);
    }

    public static void unRegister() {
    }
}
