package com.miberio.online.wxapi;

import android.content.Context;
import android.content.Intent;

import com.miberio.online.base.PlatformConfig;
import com.miberio.online.beans.PayCallBackBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in and WeChat Pay. WeChat answers through WXEntryActivity / WXPayEntryActivity,
 * which pass the result on as the broadcasts "wxLoginCallBackReceiver" and "wxPayCallBackReceiver"
 * (status 1 done, 2 cancelled, 3 failed).
 */
public class WechatPayManager {

    public static final String ACTION_LOGIN = "wxLoginCallBackReceiver";
    public static final String ACTION_PAY = "wxPayCallBackReceiver";

    private static IWXAPI api;

    public static synchronized IWXAPI getWXAPI(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), PlatformConfig.wx_appId, true);
            api.registerApp(PlatformConfig.wx_appId);
        }
        return api;
    }

    /**
     * Asks WeChat for a sign-in code; a request WeChat does not take is reported as failed.
     */
    public static void doWxLogin(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        IWXAPI wxapi = getWXAPI(context);
        if (!wxapi.isWXAppInstalled() || !wxapi.sendReq(req)) {
            sendResult(context, ACTION_LOGIN, BaseResp.ErrCode.ERR_SENT_FAILED, null);
        }
    }

    /**
     * Hands the server's pay request to WeChat; a request WeChat does not take is reported as
     * failed.
     */
    public static void doWxPay(Context context, PayCallBackBean.WeChatPayBean weChatPay) {
        IWXAPI wxapi = getWXAPI(context);
        boolean sent = false;
        if (weChatPay != null && wxapi.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId = weChatPay.getAppid();
            req.partnerId = weChatPay.getPartnerid();
            req.prepayId = weChatPay.getPrepayid();
            req.packageValue = weChatPay.getPackageValue();
            req.nonceStr = weChatPay.getNoncestr();
            req.timeStamp = weChatPay.getTimestamp();
            req.sign = weChatPay.getSign();
            sent = wxapi.sendReq(req);
        }
        if (!sent) {
            sendResult(context, ACTION_PAY, BaseResp.ErrCode.ERR_SENT_FAILED, null);
        }
    }

    /**
     * Broadcasts a WeChat answer to the screens of this app: status 1 for ERR_OK, 2 for
     * ERR_USER_CANCEL, 3 otherwise; code is the sign-in code (null for payments).
     */
    static void sendResult(Context context, String action, int errCode, String code) {
        int status = errCode == BaseResp.ErrCode.ERR_OK ? 1 : errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : 3;
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("status", status);
        if (code != null) {
            intent.putExtra("code", code);
        }
        context.sendBroadcast(intent);
    }
}
