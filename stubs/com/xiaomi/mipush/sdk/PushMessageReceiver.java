// Stand-in for the Xiaomi push SDK receiver base: the callbacks an app overrides, called for the stand-in client's command results and notification messages.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A register result reaches only onCommandResult here, not onReceiveRegisterResult as in the
 * Xiaomi SDK; pass-through messages and permission requests never arrive.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String COMMAND = "command_message";
    static final String ARRIVED = "arrived_message";
    static final String CLICKED = "clicked_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(COMMAND);
        if (command != null) {
            onCommandResult(context, command);
        }
        if (intent.hasExtra(ARRIVED)) onNotificationMessageArrived(context, (MiPushMessage) intent.getSerializableExtra(ARRIVED));
        if (intent.hasExtra(CLICKED)) onNotificationMessageClicked(context, (MiPushMessage) intent.getSerializableExtra(CLICKED));
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
