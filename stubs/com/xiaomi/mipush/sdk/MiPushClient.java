// Stand-in for the Xiaomi push SDK client: registering issues a local reg id and answers the app's receiver as the push service would;
// a notification message pushed to this device is shown, and its arrival and a tap on it reach the app's receiver.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

    private static int lastNotifyId = 2000;

    /** Stands in for the push service showing a notification message on this device (what a server push leads to). */
    public static void showNotification(Context context, String title, String description, String payload) {
        MiPushMessage message = new MiPushMessage(++lastNotifyId, title, description, payload);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("mipush", "push", NotificationManager.IMPORTANCE_DEFAULT));
        Intent clicked = new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra(PushMessageReceiver.CLICKED, message);
        manager.notify(message.getNotifyId(), new Notification.Builder(context, "mipush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, message.getNotifyId(), clicked, PendingIntent.FLAG_IMMUTABLE))
                .build());
        context.sendBroadcast(new Intent(RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra(PushMessageReceiver.ARRIVED, message));
    }
}
