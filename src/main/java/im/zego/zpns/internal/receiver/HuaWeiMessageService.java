/*
 * Receives Huawei Push Kit callbacks and forwards them to the broadcast dispatcher. Each incoming
 * message becomes a pass-through ZPNsMessage tagged with the HUAWEI source. Each non-empty new
 * token becomes a successful registration message sent through commandDispatch.
 */
package im.zego.zpns.internal.receiver;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import org.json.JSONObject;

import push.enums.ZPNsType;

public class HuaWeiMessageService extends HmsMessageService {

    public static final String TAG = "HmsMessageService";

    /**
     * Title and body are read from the notification block when present. Otherwise they come from
     * the "title" and "content" entries of the data map, each defaulting to an empty string.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        String title = "";
        String content = "";
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            content = message.getNotification().getBody();
        } else {
            title = message.getDataOfMap().containsKey("title") ? message.getDataOfMap().get("title") : "";
            content = message.getDataOfMap().containsKey("content") ? message.getDataOfMap().get("content") : "";
        }
        Log.e(TAG, "onMessageReceived is called");
        Log.e(TAG, "get Data: " + message.getData() + "\n getFrom: " + message.getFrom() + "\n getTo: " + message.getTo() + "\n getMessageId: " + message.getMessageId() + "\n getSendTime: " + message.getSentTime() + "\n getDataMap: " + message.getDataOfMap() + "\n getMessageType: " + message.getMessageType() + "\n getTtl: " + message.getTtl() + "\n getToken: " + message.getToken());
        // The full data map is serialized as JSON into extras, alongside the original
        // RemoteMessage as pushMessage.
        JSONObject jsonObject = new JSONObject(message.getDataOfMap());

        // Messages with or without a notification block are both reported as NOTIFICATION_THROUGH.
        ZPNsMessage.Builder builder = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.HUAWEI)
                .pushMessage(message)
                .title(title)
                .content(content)
                .extras(jsonObject.toString())
                .pushType(ZPNsType.NOTIFICATION_THROUGH);
        ZPNsBroadcastDispatcher.create(getApplication()).messageDispatch(builder.build());
    }

    /**
     * Passes straight through to the Huawei base service with no added behaviour.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Null or empty tokens are skipped, so no registration event is sent for them.
     */
    @Override
    public void onNewToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            refreshedTokenToServer(token);
        }
    }

    /**
     * No pushCmdType is set. Whether commandDispatch also persists this token depends on the
     * builder's default, because only REGISTER is saved.
     */
    private void refreshedTokenToServer(String token) {
        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                .errorCode(ZPNsErrorCode.SUCCESS)
                .pushSource(ZPNsConstants.PushSource.HUAWEI)
                .commandResult(token);
        ZPNsBroadcastDispatcher.create(getApplication()).commandDispatch(builder.build());
    }
}
