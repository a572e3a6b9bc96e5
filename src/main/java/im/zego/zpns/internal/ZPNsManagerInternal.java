/*
 * Picks one vendor push client from the config flags and the device ROM, then registers or
 * unregisters it. The caller sets the handler and config, then calls registerPush, then later
 * unregisterPush. The chosen client and the context are kept in fields so that unregisterPush can
 * reach them. Registration failures that a client reports by its return value, or the lack of any
 * matching client, reach the handler through onError.
 */
package im.zego.zpns.internal;

import android.app.Application;
import android.content.Context;

import im.zego.zpns.ZPNsManager;
import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.client.GooglePushClient;
import im.zego.zpns.internal.client.HuaWeiPushClient;
import im.zego.zpns.internal.client.OppoPushClient;
import im.zego.zpns.internal.client.VivoPushClient;
import im.zego.zpns.internal.client.XiaoMiPushClient;
import im.zego.zpns.internal.util.RomTypeUtil;
import im.zego.zpns.util.ZPNsConfig;

/**
 * Push Transaction Management.
 * (for internal use)
 */
public class ZPNsManagerInternal extends ZPNsManager {
    /**
     * Push platform tools.
     */
    public PushClient client;
    /**
     * Representative push event callback.
     */
    public ZPNsPushEventHandler handler;
    /**
     * Representative application context object.
     */
    public Context mContext;
    /**
     * Set to false and not read anywhere in this class.
     */
    public boolean debugModel = false;
    /**
     * Configure push environment.
     */
    public ZPNsConfig config = new ZPNsConfig();

    @Override
    public void registerPush(Application context) {
        // The context must be stored before getPushApiClient, because the Oppo check reads
        // mContext.
        mContext = context;
        client = getPushApiClient();
        if (client != null) {
            // Only the synchronous return code is checked here. For example, a Xiaomi client with
            // a null app ID returns APPID_KEY_ERROR, and this is reported as REGISTER_FAILS.
            if (client.register(context) != ZPNsErrorCode.SUCCESS) {
                onError(client.getType(), ZPNsErrorCode.REGISTER_FAILS);
            }
        } else {
            // With no matching client, the error is attributed to the ZEGO source.
            onError(ZPNsConstants.PushSource.ZEGO, ZPNsErrorCode.REGISTER_FAILS);
        }
    }


    /**
     * Push the callback when an error occurred.
     *
     * @param type      source of error.
     * @param errorCode error code.
     */
    private void onError(ZPNsConstants.PushSource type, ZPNsErrorCode errorCode) {
        // If no handler is set yet, errors are dropped, so setEventHandler must be called before
        // registerPush.
        if (handler != null) {
            handler.onError(type, errorCode);
        }
    }

    @Override
    public String getVersion() {
        return "2.3.0";
    }

    @Override
    public ZPNsConfig getPushConfig() {
        return this.config;
    }

    @Override
    public void setEventHandler(ZPNsPushEventHandler handler) {
        this.handler = handler;
    }

    private ZPNsConstants.PushSource getType() {
        if (client != null) {
            return client.getType();
        }
        return null;
    }

    @Override
    public void unregisterPush() {
        // Before any registerPush, or when no client matched, this does nothing.
        if (client != null) {
            client.unRegister(mContext);
        }
    }

    /**
     * Get the platform.
     */
    private PushClient getPushApiClient() {
        // check google.
        if (getPushConfig().enableFCMPush) {
            // FCM wins whenever it is enabled, whatever the ROM is.
            return new GooglePushClient(config);
        }

        if (getPushConfig().enableHWPush && RomTypeUtil.isEMUI()) {
            return new HuaWeiPushClient(config);
        }
        if (getPushConfig().enableMiPush && RomTypeUtil.isMIUI()) {
            return new XiaoMiPushClient(config);
        }
        if (getPushConfig().enableVivoPush && RomTypeUtil.isVivo()) {
            return new VivoPushClient(config);
        }

        // Each vendor client needs both its flag and a matching ROM.
        if (getPushConfig().enableOppoPush && RomTypeUtil.isOppo(mContext)) {
            return new OppoPushClient(config);
        }


        // If enableMiPush is set on a non-MIUI device and no earlier branch matched, Xiaomi is
        // used as the fallback. For example, on a Vivo device with only enableMiPush set, the Vivo
        // check fails and this branch returns the Xiaomi client.
        if (getPushConfig().enableMiPush) {
            return new XiaoMiPushClient(config);
        }

        return null;
    }
}
