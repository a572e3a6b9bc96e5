/*
 * Adapts BroadcastReceiver so that each delivered intent goes straight to onHandleIntent, which
 * runs inside onReceive on the same call.
 */
package im.zego.zpns.internal.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that hands every intent to onHandleIntent.
 */
public abstract class IntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onHandleIntent(context, intent);
    }

    protected abstract void onHandleIntent(Context context, Intent intent);
}
