package im.zego.zpns.callback;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;

/**
 * Push event callback.
 */
public interface ZPNsPushEventHandler {

    /**
     * A push client could not be picked or failed to register.
     *
     * @param source    the push service the error comes from.
     * @param errorCode the error.
     */
    void onError(ZPNsConstants.PushSource source, ZPNsErrorCode errorCode);
}
