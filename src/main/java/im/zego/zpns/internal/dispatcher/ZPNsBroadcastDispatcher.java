/*
 * Turns push events (registration results and incoming messages) into intents that carry the
 * action "im.zego.zim.zpns.intent.action.MESSAGE", a "method" extra naming the callback, and the
 * payload under "zego_push_message". Each intent goes to the first broadcast receiver in the app's
 * own package that answers that action. Delivery calls that receiver's onReceive directly through
 * reflection, on a fresh instance. Only when no receiver resolves does it fall back to a
 * package-limited sendBroadcast. Register results always run on ExecutorProxy, while messages run
 * there only when dispatched from the main thread; a successful registration is first saved to
 * preferences, keyed by push source name.
 */
package im.zego.zpns.internal.dispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.util.ExecutorProxy;
import im.zego.zpns.util.ZPNsPreferenceUtils;
import im.zego.zpns.util.ZPNsUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Basic data processing for asynchronous distribution
 */
public class ZPNsBroadcastDispatcher {

    /**
     * Process-wide instance filled in by create. The context of the first caller is kept and
     * reused for every later caller.
     */
    private static ZPNsBroadcastDispatcher zegoPushCommandDispatcher;
    private Context mContext;

    /**
     * Lazy creation under a class lock. Once the instance exists, the context passed on later
     * calls is ignored. The constructor is public, so separate instances can still be built
     * directly.
     */
    public static ZPNsBroadcastDispatcher create(Context context) {

        synchronized (ZPNsBroadcastDispatcher.class) {
            if (zegoPushCommandDispatcher == null) {
                zegoPushCommandDispatcher = new ZPNsBroadcastDispatcher(context);
            }
        }
        return zegoPushCommandDispatcher;
    }

    public ZPNsBroadcastDispatcher(Context context) {
        this.mContext = context;
    }

    public void commandDispatch(ZPNsRegisterMessage zegoCommandMessage) {

        // Only a REGISTER command with SUCCESS stores the push id. Failed or other command types
        // are still broadcast but never persisted. The write happens on the caller's thread,
        // before the broadcast is queued.
        if (ZPNsConstants.PushCmdType.REGISTER
                == zegoCommandMessage.getPushCmdType()
                && zegoCommandMessage.getErrorCode() == ZPNsErrorCode.SUCCESS) {
            ZPNsPreferenceUtils.putZIMPushId(
                    mContext,
                    zegoCommandMessage.getPushSource().name(),
                    zegoCommandMessage.getCommandResult());
        }
        // The register broadcast is always deferred to the executor, whatever thread the caller is
        // on.
        ExecutorProxy.execute(new Runnable() {
            @Override
            public void run() {
                sendCommandToZIMReceiver(zegoCommandMessage);
            }
        });
    }

    /**
     * Register results always use method "on_registered". A null context drops the event without
     * any log.
     */
    private void sendCommandToZIMReceiver(ZPNsRegisterMessage zegoCommandMessage) {

        if (mContext != null) {
            Intent intent = new Intent("im.zego.zim.zpns.intent.action.MESSAGE");
            intent.putExtra("method", "on_registered");
            intent.putExtra("zego_push_message", zegoCommandMessage);
            sendBroadcast(intent, "im.zego.zim.zpns.intent.action.MESSAGE", mContext.getPackageName());
        }
    }

    private void sendBroadcast(Intent intent, String action, String packageName) {
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // When the package manager resolves a receiver, the intent is made explicit for it.
        // Otherwise it keeps only action and package.
        String receiver = this.findReceiver(action, packageName);
        if (!TextUtils.isEmpty(receiver)) {
            intent.setClassName(packageName, receiver);
            intent.setComponent(new ComponentName(packageName, receiver));
        }

        // reflectReceiver resolves the receiver again from the intent's action and the context's
        // own package. It either invokes that receiver directly or falls back to a package
        // broadcast.
        reflectReceiver(intent, this.mContext);
    }

    /**
     * Returns the class name of the first receiver PackageManager lists for the action in the
     * package. Returns null when action or package is empty or nothing matches.
     */
    private String findReceiver(String action, String packageName) {
        String receiver = null;
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            PackageManager pm = this.mContext.getPackageManager();
            List r = pm.queryBroadcastReceivers(intent, 0);
            if (r != null && r.size() > 0) {
                receiver = ((ResolveInfo) r.get(0)).activityInfo.name;
            }
        }
        return receiver;
    }

    private void sendMessageToZIMReceiver(ZPNsMessage zegoPushMessage) {

        if (mContext != null) {
            Intent intent = new Intent("im.zego.zim.zpns.intent.action.MESSAGE");
            // A push type outside these three cases leaves the intent without a "method" extra,
            // but it is still sent.
            switch (zegoPushMessage.getPushType()) {
                case NOTIFICATION_THROUGH:
                    intent.putExtra("method", "on_through_message");
                    break;
                case NOTIFICATION_CLICK:
                    intent.putExtra("method", "on_notification_clicked");
                    break;
                case NOTIFICATION_ARRIVED:
                    intent.putExtra("method", "on_notification_arrived");
                    break;
                default:
                    break;
            }
            intent.putExtra("zego_push_message", zegoPushMessage);
            sendBroadcast(intent, "im.zego.zim.zpns.intent.action.MESSAGE", mContext.getPackageName());
        }
    }

    /**
     * Work is moved off the main thread onto the executor. From any other thread the broadcast
     * runs synchronously on the caller.
     */
    public void messageDispatch(ZPNsMessage zegoPushMessage) {

        if (ZPNsUtils.isOnMainThread(this.mContext)) {
            ExecutorProxy.execute(new Runnable() {
                @Override
                public void run() {
                    sendMessageToZIMReceiver(zegoPushMessage);
                }
            });
        } else {
            sendMessageToZIMReceiver(zegoPushMessage);
        }
    }


    /**
     * Only the first resolved receiver is used. If several receivers in the package answer the
     * action, the order PackageManager returns decides which one.
     */
    public String getReceiver(String packageName, String action, Context context) {
        String receiver = null;
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            PackageManager pm = context.getPackageManager();
            List r = pm.queryBroadcastReceivers(intent, 0);
            if (r != null && r.size() > 0) {
                receiver = ((ResolveInfo) r.get(0)).activityInfo.name;
            }
        }
        return receiver;
    }


    /**
     * The receiver class must have a public no-argument constructor and a public
     * onReceive(Context, Intent). It gets a new instance and the application context. Any failure,
     * including an exception thrown inside onReceive, is only logged, and the event is dropped
     * without falling back to a broadcast.
     */
    public void reflectReceiver(Intent intent, Context context) {
        String action = intent.getAction();
        String packageName = context.getPackageName();
        String receiver = this.getReceiver(packageName, action, context);
        // When nothing resolves, the intent is sent as an ordinary broadcast restricted to the
        // app's own package.
        if (TextUtils.isEmpty(receiver)) {
            Log.i("NotificationService", " reflectReceiver error: receiver for: " + action + " not found, package: " + packageName);
            intent.setPackage(packageName);
            context.sendBroadcast(intent);
        } else {
            try {
                Class e = Class.forName(receiver);
                Object ins = e.getConstructor(new Class[0]).newInstance(new Object[0]);
                Method m = e.getMethod("onReceive", new Class[]{Context.class, Intent.class});
                intent.setClassName(packageName, receiver);
                m.invoke(ins, new Object[]{context.getApplicationContext(), intent});
            } catch (Exception exception) {
                Log.i("NotificationService", "reflect e: " + exception);
            }
        }
    }
}
