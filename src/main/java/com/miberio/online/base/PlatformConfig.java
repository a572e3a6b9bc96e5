/*
 * Collects configuration values as public static final fields: app IDs, keys and secrets, plus a
 * timeout value and a group size limit. Each field is a compile-time constant, so the compiler
 * copies its value into every class that reads it. Changing one therefore means rebuilding those
 * classes too, not only this one.
 */
package com.miberio.online.base;

public class PlatformConfig {

    public static final String um_appKey = "YOUR_UMENG_APP_KEY";


    //极光推送
    public static final String jiguang_appkey = "YOUR_JIGUANG_APP_KEY";
    public static final String jiguang_secret = "YOUR_JIGUANG_SECRET";
    public static final String mi_app_id = "";
    public static final String mi_app_key = "";
    public static final String hw_app_id = "";
    public static final String vivo_app_id = "";
    public static final String vivo_app_key = "";
    public static final String oppo_app_id = "";
    public static final String oppo_app_key = "";
    public static final String oppo_app_secret = "";
    public static final String honor_app_id = "";
    public static final String honor_app_key = "";


    //微信
    public static final String wx_appId = "YOUR_WX_APP_ID";

    //支付宝
    public static final String zhifubao_appId = "YOUR_ALIPAY_APP_ID";

    public static final int timeOut = 60;

    /**
     * ZEGOO config
     */
    public static final long zegoo_appID = 0L;  // 若为 long 型，后缀需加 L，如 1234567890L
    public static final String zegoo_appSign = "YOUR_ZEGO_APP_SIGN";
    public static final String AppSecret = "YOUR_APP_SECRET";

    // 群人数限制
    public static final int groupMaxNum = 2000;
}
