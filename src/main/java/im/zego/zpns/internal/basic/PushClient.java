/*
 * Base for one push service: it keeps the config it was built with, and each subclass reports
 * register and unregister outcomes as error codes and names its source through getType.
 */
package im.zego.zpns.internal.basic;

import android.content.Context;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.util.ZPNsConfig;

/**
 * One push service: registers and unregisters the app with it.
 */
public abstract class PushClient {

    /**
     * Subclasses read their service credentials from this config.
     */
    protected ZPNsConfig config;

    public PushClient(ZPNsConfig config) {
        this.config = config;
    }

    public abstract ZPNsErrorCode register(Context context);

    public abstract ZPNsErrorCode unRegister(Context context);

    public abstract ZPNsConstants.PushSource getType();
}
