/*
 * Registers and unregisters with Huawei HMS push by turning automatic initialization on or off.
 * Both calls return SUCCESS at once without waiting for any result, and no token is returned here.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.huawei.hms.push.HmsMessaging;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

/**
 * Huawei push: the token arrives in HuaWeiMessageService.onNewToken.
 */
public class HuaWeiPushClient extends PushClient {

    public HuaWeiPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {
        // No config field is read, so enableHWPush and any credentials have no effect on this
        // call.
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(false);
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.HUAWEI;
    }
}
