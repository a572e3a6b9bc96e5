package im.zego.zpns;

import android.content.Context;
import android.content.Intent;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.internal.basic.IntentReceiver;
import im.zego.zpns.internal.util.PushIDGenerateTools;

/**
 * Public methods for receiving notification messages.
 */
public abstract class ZPNsMessageReceiver extends IntentReceiver {

    /**
     * Only the action "im.zego.zim.zpns.intent.action.MESSAGE" is handled, and the "method" extra
     * picks the callback. Intents with any other action or method are dropped without any
     * callback.
     */
    @Override
    protected void onHandleIntent(Context context, Intent intent) {
        String action = intent.getAction();
        if ("im.zego.zim.zpns.intent.action.MESSAGE".equals(action) && "on_registered".equals(getIntentMethod(intent))) {
            // The sender must put a ZPNsRegisterMessage under "zego_push_message" for this method.
            // The next line dereferences it, so a missing extra throws instead of being skipped.
            ZPNsRegisterMessage message = (ZPNsRegisterMessage) intent.getSerializableExtra("zego_push_message");
            // The raw command result is replaced with the value from PushIDGenerateTools.getPushID
            // before the subclass sees it. So onRegistered never receives the provider's original
            // value.
            String pushID = PushIDGenerateTools.getPushID(message.getCommandResult(), true, message.getPushSource(), "1.0");
            message.setCommandResult(pushID);
            onRegistered(context, message);
        } else if ("im.zego.zim.zpns.intent.action.MESSAGE".equals(action) && "on_through_message".equals(getIntentMethod(intent))) {
            // Casting a missing extra yields null, so these three callbacks can receive a null
            // message.
            onThroughMessageReceived(context, (ZPNsMessage) intent.getSerializableExtra("zego_push_message"));
        } else if ("im.zego.zim.zpns.intent.action.MESSAGE".equals(action) && "on_notification_clicked".equals(getIntentMethod(intent))) {
            onNotificationClicked(context, (ZPNsMessage) intent.getSerializableExtra("zego_push_message"));
        } else if ("im.zego.zim.zpns.intent.action.MESSAGE".equals(action) && "on_notification_arrived".equals(getIntentMethod(intent))) {
            onNotificationArrived(context, (ZPNsMessage) intent.getSerializableExtra("zego_push_message"));
        }
    }

    /**
     * Gets the intent method name.
     *
     * @param intent the received intent.
     * @return the method name stored in the intent extras.
     */
    private String getIntentMethod(Intent intent) {
        // Returns null when the extra is absent. The checks above call equals on the literal, so a
        // null method matches no branch.
        return intent.getStringExtra("method");
    }

    /**
     * Method for notifying the registration information of the push service.
     *
     * @param context the {@link Context}.
     * @param message the message that push service registered. {@link ZPNsRegisterMessage}.
     */
    protected abstract void onRegistered(Context context, ZPNsRegisterMessage message);

    /**
     * Method for notifying a received pass-through message.
     *
     * @param context the {@link Context}.
     * @param message the received push message {@link ZPNsMessage}.
     */
    protected abstract void onThroughMessageReceived(Context context, ZPNsMessage message);

    /**
     * Method of notifying the user that the notification is clicked.
     *
     * @param context the {@link Context}.
     * @param message the message corresponding to the clicked {@link ZPNsMessage}.
     */
    protected abstract void onNotificationClicked(Context context, ZPNsMessage message);

    /**
     * Method for notifying that a notification message has arrived.
     *
     * @param context the {@link Context}.
     * @param message the arrived message {@link ZPNsMessage}.
     */
    protected abstract void onNotificationArrived(Context context, ZPNsMessage message);
}
