// Stand-in for the Huawei push SDK messaging switch: keeps the auto-init flag; no HMS Core here, so no token arrives.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {

    private static HmsMessaging instance;
    private boolean autoInitEnabled;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
