/*
 * Registers the app with Firebase Cloud Messaging and deletes its token on unregister. register
 * only starts the token request. The completion listener wraps the outcome in a
 * ZPNsRegisterMessage tagged FCM and REGISTER and sends it through ZPNsBroadcastDispatcher. So the
 * SUCCESS that register returns means only that the request was issued.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

/**
 * Firebase Cloud Messaging.
 */
public class GooglePushClient extends PushClient {

    public GooglePushClient(ZPNsConfig config) {
        super(config);
    }

    /**
     * Fails at once when Firebase is not set up in this app; otherwise the token, or the failure,
     * arrives later as a broadcast registration message.
     */
    @Override
    public ZPNsErrorCode register(final Context context) {
        try {
            // FirebaseMessaging.getInstance throws IllegalStateException when the default Firebase
            // app is not initialized; the catch below turns that into REGISTER_FAILS.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                            .pushSource(ZPNsConstants.PushSource.FCM)
                            .pushCmdType(ZPNsConstants.PushCmdType.REGISTER);
                    if (task.isSuccessful()) {
                        builder.errorCode(ZPNsErrorCode.SUCCESS).commandResult(task.getResult());
                    } else {
                        // String.valueOf gives the text "null" when the task carries no exception,
                        // so msg is never null here.
                        builder.errorCode(ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS)
                                .msg(String.valueOf(task.getException()));
                    }
                    // The listener uses the context that was passed to register, which is why that
                    // parameter is final.
                    ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
                }
            });
        } catch (IllegalStateException e) {
            return ZPNsErrorCode.REGISTER_FAILS;
        }
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        try {
            // The deleteToken task is not awaited, so SUCCESS means only that deletion was
            // requested.
            FirebaseMessaging.getInstance().deleteToken();
        } catch (IllegalStateException e) {
            return ZPNsErrorCode.REGISTER_FAILS;
        }
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.FCM;
    }
}
