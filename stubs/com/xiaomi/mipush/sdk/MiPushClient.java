// Stand-in for the Xiaomi push SDK client: registering issues a local reg id and answers the app's receiver as the push service would; no messages are pushed.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    static final String RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static void registerPush(Context context, String appID, String appKey) {
        MiPushCommandMessage result = new MiPushCommandMessage("register",
                Collections.singletonList(UUID.randomUUID().toString().replace("-", "")));
        context.sendBroadcast(new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.COMMAND, result));
    }

    public static void unregisterPush(Context context) {
    }
}
