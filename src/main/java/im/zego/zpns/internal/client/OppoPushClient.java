/*
 * Registers the app with OPPO's Heytap push using the app key and secret from the config. register
 * checks the credentials, initializes the Heytap manager, then registers with a callback. The
 * callback builds an OPPO REGISTER message and sends it through ZPNsBroadcastDispatcher. The
 * returned SUCCESS means only that the request was made.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

/**
 * OPPO push: the register id, or the failure, arrives as a broadcast registration message.
 */
public class OppoPushClient extends PushClient {

    public OppoPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(final Context context) {
        // If either credential is null, the method stops before init and returns APPID_KEY_ERROR;
        // empty strings pass this check.
        if (config.oppoAppKey == null || config.oppoAppSecret == null) {
            return ZPNsErrorCode.APPID_KEY_ERROR;
        }
        // init runs before register on every call of this method.
        HeytapPushManager.init(context, false);
        HeytapPushManager.register(context, config.oppoAppKey, config.oppoAppSecret, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                        .pushSource(ZPNsConstants.PushSource.OPPO)
                        .pushCmdType(ZPNsConstants.PushCmdType.REGISTER)
                        .commandResult(registerID);
                // Only code 0 counts as success. Any other code, for example 12, gives
                // OBTAIN_PUSH_ID_FAILS with msg "code 12", while registerID is still set as the
                // command result.
                if (responseCode == 0) {
                    builder.errorCode(ZPNsErrorCode.SUCCESS);
                } else {
                    builder.errorCode(ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS).msg("code " + responseCode);
                }
                ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
            }

            // Unregister results are dropped; unRegister below returns SUCCESS whatever Heytap
            // answers.
            @Override
            public void onUnRegister(int responseCode) {
            }
        });
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        HeytapPushManager.unRegister();
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.OPPO;
    }
}
