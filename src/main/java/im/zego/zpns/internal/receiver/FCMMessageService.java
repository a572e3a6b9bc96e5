/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to the broadcast dispatcher. Each
 * incoming message becomes a pass-through ZPNsMessage tagged with the FCM source. Each non-empty
 * new token becomes a successful registration message.
 */
package im.zego.zpns.internal.receiver;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import org.json.JSONObject;

import push.enums.ZPNsType;

public class FCMMessageService extends FirebaseMessagingService {
    public static final String TAG = "FCMMessageService";

    public FCMMessageService() {
    }

    /**
     * Title and body come from the notification block when there is one. Otherwise they come from
     * the "title" and "content" keys of the data map, each defaulting to an empty string when its
     * key is absent.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = "";
        String content = "";
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            content = remoteMessage.getNotification().getBody();
        } else {
            title = remoteMessage.getData().containsKey("title") ? remoteMessage.getData().get("title") : "";
            content = remoteMessage.getData().containsKey("content") ? remoteMessage.getData().get("content") : "";
        }
        Log.e(TAG, "onMessageReceived is called");
        Log.e(TAG, "get Data: " + remoteMessage.getData() + "\n getFrom: " + remoteMessage.getFrom() + "\n getTo: " + remoteMessage.getTo() + "\n getMessageId: " + remoteMessage.getMessageId() + "\n getSendTime: " + remoteMessage.getSentTime() + "\n getDataMap: " + remoteMessage.getData() + "\n getMessageType: " + remoteMessage.getMessageType() + "\n getTtl: " + remoteMessage.getTtl() + "\n getCollapseKey: " + remoteMessage.getCollapseKey());
        // The whole data map, including any title and content keys, is serialized to JSON as the
        // extras string.
        JSONObject jsonObject = new JSONObject(remoteMessage.getData());

        // Every FCM message is reported as NOTIFICATION_THROUGH, even one that carries a
        // notification block. The dispatcher therefore always sends "on_through_message".
        ZPNsMessage.Builder builder = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.FCM)
                .pushMessage(remoteMessage)
                .title(title)
                .content(content)
                .extras(jsonObject.toString())
                .pushType(ZPNsType.NOTIFICATION_THROUGH);
        ZPNsBroadcastDispatcher.create(getApplication()).messageDispatch(builder.build());
    }

    /**
     * No pushCmdType is set here. commandDispatch persists the id only for REGISTER, so whether
     * this token is saved depends on the builder's default command type.
     */
    private void refreshedTokenToServer(String token) {
        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                .errorCode(ZPNsErrorCode.SUCCESS)
                .pushSource(ZPNsConstants.PushSource.FCM)
                .commandResult(token);
        ZPNsBroadcastDispatcher.create(getApplication()).commandDispatch(builder.build());
    }

    /**
     * Null or empty tokens are ignored and nothing is dispatched.
     */
    public void onNewToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            refreshedTokenToServer(token);
        }
    }

}
