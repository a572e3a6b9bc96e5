/*
 * Registers with the vivo push SDK by initializing it and then turning push on. The outcome
 * arrives later in a listener. The result goes out as a ZPNsRegisterMessage through
 * ZPNsBroadcastDispatcher, and on success that message carries the vivo registration ID in
 * commandResult. The receiver turns commandResult into a push ID before calling onRegistered.
 * Success and failure therefore both reach the app through that broadcast, not through the return
 * value of register.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.VivoPushException;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

/**
 * Vivo push software system
 */
public class VivoPushClient extends PushClient {

    private volatile boolean isRegister = true;

    public VivoPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(final Context context) {
        try {
            // initialize runs before turnOnPush. A VivoPushException thrown by either call goes to
            // the catch below, and no listener result follows.
            com.vivo.push.PushClient.getInstance(context).initialize();
            com.vivo.push.PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 dispatches a successful registration. Any other state dispatches a
                    // failed registration carrying the state.
                    if (state == 0) {
                        // The registration ID is read only after a successful state, inside the
                        // callback.
                        String regId = com.vivo.push.PushClient.getInstance(context).getRegId();
                        ZPNsRegisterMessage.Builder registerMessageBuilder = ZPNsRegisterMessage.builder()
                                .errorCode(ZPNsErrorCode.SUCCESS)
                                .pushSource(ZPNsConstants.PushSource.VIVO)
                                .commandResult(regId);
                        ZPNsBroadcastDispatcher.create(context).commandDispatch(registerMessageBuilder.build());
                    } else {
                        // The failure message keeps the raw state in msg, for example "turnOnPush
                        // state: 101", and sets commandResult to null.
                        ZPNsRegisterMessage.Builder failMessageBuilder = ZPNsRegisterMessage.builder()
                                .errorCode(ZPNsErrorCode.REGISTER_FAILS)
                                .msg("turnOnPush state: " + state)
                                .pushSource(ZPNsConstants.PushSource.VIVO)
                                .commandResult(null);
                        ZPNsBroadcastDispatcher.create(context).commandDispatch(failMessageBuilder.build());
                    }
                }
            });
        } catch (VivoPushException e) {
            ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                    .errorCode(ZPNsErrorCode.REGISTER_FAILS)
                    .msg(e.getMessage())
                    .pushSource(ZPNsConstants.PushSource.VIVO)
                    .commandResult(null);
            // The exception path reports failure through the same broadcast route as a failed
            // state.
            ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
        }
        // SUCCESS is returned on every path, so ZPNsManagerInternal.registerPush never calls
        // onError for this client.
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        // The turnOffPush result is ignored, and SUCCESS returns before the SDK answers.
        com.vivo.push.PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.VIVO;
    }

}
