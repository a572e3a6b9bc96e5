/*
 * Registers and unregisters with Xiaomi push through MiPushClient, using the app ID and key from
 * the config. The shouldInit check limits registration to the app's main process. A null ID or key
 * is reported by return code, which ZPNsManagerInternal turns into an onError callback.
 */
package im.zego.zpns.internal.client;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.xiaomi.mipush.sdk.MiPushClient;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

import java.util.List;

/**
 * Xiaomi Push Software system.
 */
public class XiaoMiPushClient extends PushClient {

    public XiaoMiPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        String mAppID = config.miAppID;
        String mAppKey = config.miAppKey;
        // Only null is rejected here, and registration stops before any SDK call.
        if (mAppID == null || mAppKey == null) {
            return ZPNsErrorCode.APPID_KEY_ERROR;
        }

        // In a non-main process, registration is skipped but SUCCESS is still returned.
        if (shouldInit(context)) {
            MiPushClient.registerPush(context, mAppID, mAppKey);
        }
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        MiPushClient.unregisterPush(context);
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.XIAOMI;
    }

    /**
     * Checks whether the current process is the main process, to avoid initializing in multiple processes.
     *
     * @param context the object of <code>{@link Context}</code>
     * @return true if running in the main process
     */
    private boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos;
        // Below that API level the list stays null, and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            processInfos = am.getRunningAppProcesses();
        } else {
            processInfos = null;
        }
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // The main process is the one whose name equals the package name, the Android
                // default. It must also match this process's pid.
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        // False is also returned when the system gives no process list.
        return false;
    }
}
