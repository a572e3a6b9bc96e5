// Stand-in for the Xiaomi push SDK client: no push service here, so no register answer ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appID, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
