/*
 * Receives vivo push callbacks. Notification clicks and transparent messages are forwarded to the
 * broadcast dispatcher as VIVO ZPNsMessages, each with its params map serialized to JSON extras.
 * Registration ids are only handed to the superclass.
 */
package im.zego.zpns.internal.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import java.util.Map;

import org.json.JSONObject;

import push.enums.ZPNsType;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver{
    public VivoMessageReceiver() {
    }

    /**
     * The reg id is not dispatched, so no registration event reaches ZPNsBroadcastDispatcher from
     * this receiver.
     */
    @Override
    public void onReceiveRegId(Context context, String token) {
       super.onReceiveRegId(context,token);
    }

    /**
     * A click becomes NOTIFICATION_CLICK, which the dispatcher sends as "on_notification_clicked".
     * The long message id is narrowed to int for notifyId, so ids above Integer.MAX_VALUE wrap.
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        Map<String, String> params = msg.getParams();
        JSONObject jsonObject = new JSONObject(params);

        ZPNsMessage message = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.VIVO)
                .content(msg.getContent())
                .extras(jsonObject.toString())
                .title(msg.getTitle())
                .pushMessage(msg)
                .notifyId((int) msg.getMsgId())
                .pushType(ZPNsType.NOTIFICATION_CLICK)
                .build();
        ZPNsBroadcastDispatcher.create(context).messageDispatch(message);
    }

    /**
     * Transparent messages carry only content, extras and type. There is no title, pushMessage or
     * notifyId, and content comes from getMessage.
     */
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        Map<String, String> params = unvarnishedMessage.getParams();
        JSONObject jsonObject = new JSONObject(params);
        ZPNsMessage zpNsMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.VIVO)
                .content(unvarnishedMessage.getMessage())
                .extras(jsonObject.toString())
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        ZPNsBroadcastDispatcher.create(context).messageDispatch(zpNsMessage);
    }

}
