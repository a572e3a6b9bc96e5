/*
 * Receives the ZPNs push callbacks and logs each one under a single tag. Registration results,
 * pass-through messages and arriving notifications are only logged, and describe formats a message
 * as title, content and extras, tolerating a null message. Only a notification tap does more,
 * starting the app's launcher activity.
 */
package com.miberio.online.jiguang.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import im.zego.zpns.ZPNsMessageReceiver;
import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;

/**
 * The app's receiver for ZPNs push events (action im.zego.zim.zpns.intent.action.MESSAGE).
 */
public class ZPNsPushReceiver extends ZPNsMessageReceiver {
    private static final String TAG = "ZPNsPushReceiver";

    @Override
    protected void onRegistered(Context context, ZPNsRegisterMessage message) {
        Log.i(TAG, "onRegistered: " + message.getPushSource() + " " + message.getErrorCode()
                + " " + message.getMsg() + " pushID=" + message.getCommandResult());
    }

    @Override
    protected void onThroughMessageReceived(Context context, ZPNsMessage message) {
        Log.i(TAG, "onThroughMessageReceived: " + describe(message));
    }

    /**
     * Opens the app, as tapping its launcher icon does.
     */
    @Override
    protected void onNotificationClicked(Context context, ZPNsMessage message) {
        Log.i(TAG, "onNotificationClicked: " + describe(message));
        // getLaunchIntentForPackage returns null when the package has no launcher activity, hence
        // the check. FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
        // Activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onNotificationArrived(Context context, ZPNsMessage message) {
        Log.i(TAG, "onNotificationArrived: " + describe(message));
    }

    private static String describe(ZPNsMessage message) {
        return message == null ? "null" : message.getTitle() + " / " + message.getContent() + " / " + message.getExtras();
    }
}
