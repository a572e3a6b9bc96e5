/*
 * Handles HeyTap data messages the same way as OppoCompatibleDataService. The DataMessage is
 * flattened into JSON extras through Converter and dispatched as an OPPO pass-through ZPNsMessage.
 */
package im.zego.zpns.internal.receiver;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.internal.util.Converter;

import java.util.Map;

import org.json.JSONObject;

import push.enums.ZPNsType;

public class OppoDataMessage extends DataMessageCallbackService {
    /**
     * A conversion failure is only printed. extras then stays an empty string, and the message is
     * still built and dispatched.
     */
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        String extras = "";
        try {
            Map<String, Object> map = Converter.ObjectToMap(dataMessage);
            JSONObject jsonObject = new JSONObject(map);
            extras = jsonObject.toString();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The original DataMessage is attached as pushMessage, so receivers can read fields beyond
        // title and content.
        ZPNsMessage zpNsMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.OPPO)
                .title(dataMessage.getTitle())
                .content(dataMessage.getContent())
                .extras(extras)
                .pushMessage(dataMessage)
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        ZPNsBroadcastDispatcher.create(context).messageDispatch(zpNsMessage);
    }
}
