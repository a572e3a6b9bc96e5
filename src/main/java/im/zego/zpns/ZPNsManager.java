package im.zego.zpns;

import android.app.Application;

import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.internal.ZPNsManagerInternal;
import im.zego.zpns.util.ZPNsConfig;

/**
 * Entry point of the push service: one process-wide manager.
 */
public abstract class ZPNsManager {

    private static ZPNsManager instance;

    public static synchronized ZPNsManager getInstance() {
        if (instance == null) {
            instance = new ZPNsManagerInternal();
        }
        return instance;
    }

    /**
     * Picks the push client for the config and the ROM, and registers it.
     */
    public abstract void registerPush(Application context);

    public abstract void unregisterPush();

    public abstract String getVersion();

    /**
     * The config is read when registerPush runs, so set its fields before that.
     */
    public abstract ZPNsConfig getPushConfig();

    public abstract void setEventHandler(ZPNsPushEventHandler handler);
}
