/*
 * Receives Mi Push callbacks. Pass-through messages, notification clicks and notification arrivals
 * become XIAOMI ZPNsMessages for the broadcast dispatcher. Register and unregister command results
 * become ZPNsRegisterMessages sent through commandDispatch. Alias, account, topic and accept-time
 * results are only written into this receiver's fields, and onReceiveRegisterResult stores the reg
 * id without dispatching it.
 */
package im.zego.zpns.internal.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import push.enums.ZPNsType;

public class XiaoMiMessageReceiver  extends PushMessageReceiver {
    final String TAG = "xiaomi";
    /**
     * Holds the first argument of the last successful "register" result seen by
     * onReceiveRegisterResult.
     */
    private String mRegId;
    /**
     * Written by both set-alias and unset-alias on success, so after an unset it holds the alias
     * that was removed.
     */
    private String mAlias;
    private String mTopic;
    /**
     * mStartTime and mEndTime hold the two accept-time arguments, set together on success.
     */
    private String mStartTime;
    private String mEndTime;
    private String mAccount;

    public XiaoMiMessageReceiver() {}

    /**
     * The extras map is serialized to JSON. The type is NOTIFICATION_THROUGH, which the dispatcher
     * sends as "on_through_message".
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        JSONObject jsonObject = new JSONObject(message.getExtra());
        ZPNsMessage zpNsMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .title(message.getTitle())
                .content(message.getContent())
                .extras(jsonObject.toString())
                .pushMessage(message)
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        ZPNsBroadcastDispatcher.create(context).messageDispatch(zpNsMessage);
    }

    /**
     * A click carries the notify id, so the receiving side can match the notification that was
     * tapped.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        JSONObject jsonObject = new JSONObject(message.getExtra());
        ZPNsMessage zpNsMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .content(message.getContent())
                .extras(jsonObject.toString())
                .pushMessage(message)
                .title(message.getTitle())
                .notifyId(message.getNotifyId())
                .pushType(ZPNsType.NOTIFICATION_CLICK)
                .build();
        ZPNsBroadcastDispatcher.create(context).messageDispatch(zpNsMessage);
    }

    /**
     * An arrival takes its content from getDescription, not getContent. It is typed
     * NOTIFICATION_THROUGH rather than NOTIFICATION_ARRIVED, so the dispatcher sends it as
     * "on_through_message".
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        JSONObject jsonObject = new JSONObject(message.getExtra());
        ZPNsMessage zpNsMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .content(message.getDescription())
                .extras(jsonObject.toString())
                .pushMessage(message)
                .title(message.getTitle())
                .notifyId(message.getNotifyId())
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        ZPNsBroadcastDispatcher.create(context).messageDispatch(zpNsMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());

        // A null or short argument list yields null. For example, ["abc"] gives cmdArg1 "abc" and
        // cmdArg2 null.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // 处理注册小米推送服务
        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder().pushSource(ZPNsConstants.PushSource.XIAOMI).pushMessage(message);
        // Both "register" and "Registration" map to REGISTER. A result code of 0 is success, and
        // the first argument, the reg id, is then persisted by commandDispatch. Any other code
        // becomes OBTAIN_PUSH_ID_FAILS with the reason text, which is broadcast but not persisted.
        if ("register".equals(command) || "Registration".equals(command)) {
            builder.pushCmdType(ZPNsConstants.PushCmdType.REGISTER);
            builder.commandResult(cmdArg1);
            if(message.getResultCode()==0){
                builder.errorCode(ZPNsErrorCode.SUCCESS);
            }else{
                builder.errorCode(ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS);
                builder.msg(message.getReason());
            }
            ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());

        }
        // 处理退出小米推送服务
        else if ("unregister".equals(command)) {
            // Unregister uses the same result-code mapping, including OBTAIN_PUSH_ID_FAILS on
            // failure. It is broadcast as UNREGISTER and is never persisted.
            builder.pushCmdType(ZPNsConstants.PushCmdType.UNREGISTER);
            builder.commandResult(cmdArg1);
            if(message.getResultCode()==0){
                builder.errorCode(ZPNsErrorCode.SUCCESS);
            }else{
                builder.errorCode(ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS);
                builder.msg(message.getReason());
            }
            ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
        }

        // 处理设置别名
        else if ("set-alias".equals(command)) {
            // From here on, results are not dispatched. A non-zero result code leaves the field
            // unchanged.
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        }
        // 处理取消注册别名
        else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        }
        // 处理设置账号
        else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
            }
        }
        // 处理取消注册账号
        else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
            }
        }
        // 订阅topic
        else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        }
        // 取消订阅topic
        else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        }
        // 设置接收推送的时间段
        else if ("accept-time".equals(command)) {
            // accept-time is the only command that uses two arguments: the start and end of the
            // period.
            if (message.getResultCode() == 0) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        // 其他事件
        else {
            // Any other command has its reason read and discarded. Nothing is recorded or
            // dispatched.
            message.getReason();
        }


    }

    /**
     * Only the "register" spelling with result code 0 updates mRegId. This callback does not
     * dispatch anything; registration events go out through onCommandResult.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command) && message.getResultCode() == 0) {
            mRegId = cmdArg1;
        }

    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }

    /**
     * @return 当前日期
     */
    private static String getSimpleDate() {
        // "hh" is the 12-hour field and the pattern has no AM/PM marker, so 14:05:09 on 3 March
        // formats as "03-03 02:05:09".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Each element is followed by a space after a leading space, so ["a","b"] gives " a b " and an
     * empty array gives " ". A null array throws NullPointerException.
     */
    public String arrayToString(String[] arrays) {
        int length = arrays.length;
        String txt = " ";
        for (int i = 0; i < length; i++) {
            txt += arrays[i] + " ";
        }
        return txt;
    }


}
