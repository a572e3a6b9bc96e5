/*
 * WeChat opens this activity with its answer. The intent goes to the shared IWXAPI, which calls
 * back onReq or onResp, and both of those close the screen. An intent the API does not handle
 * closes the screen at once. Only responses to a sign-in command are turned into a broadcast.
 */
package com.miberio.online.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started by WeChat with its sign-in answer; broadcasts "wxLoginCallBackReceiver" and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WechatPayManager.getWXAPI(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when the running activity is
        // reused instead of created again.
        setIntent(intent);
        if (!WechatPayManager.getWXAPI(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The code is read only from a SendAuth.Resp; for any other response class it stays
            // null, and sendResult then leaves out the "code" extra.
            String code = baseResp instanceof SendAuth.Resp ? ((SendAuth.Resp) baseResp).code : null;
            WechatPayManager.sendResult(this, WechatPayManager.ACTION_LOGIN, baseResp.errCode, code);
        }
        finish();
    }
}
