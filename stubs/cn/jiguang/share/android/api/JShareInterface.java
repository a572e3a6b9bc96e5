// Stand-in for the JShare SDK: lists the platforms and shares locally by handing the text to the platform's app; a platform whose app is missing answers onError.
package cn.jiguang.share.android.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jiguang.share.facebook.Facebook;
import cn.jiguang.share.facebook.messenger.FbMessenger;
import cn.jiguang.share.jchatpro.JChatPro;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.twitter.Twitter;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares by joining the non-empty title, text and URL with newlines and sending them as a
 * plain-text ACTION_SEND intent to the platform's app. An unknown platform, a missing app or a
 * failed start is reported through onError, and a started activity through onComplete.
 */
public class JShareInterface {

    private static final int ACTION_SHARE = 9;
    private static final int ERROR_NOT_INSTALLED = 1;
    private static final int ERROR_UNKNOWN_PLATFORM = 2;

    /**
     * The app that carries out a share on each platform; JChatPro has none here.
     */
    private static final Map<String, String> APPS = new HashMap<>();

    static {
        APPS.put(Wechat.Name, "com.tencent.mm");
        APPS.put(WechatMoments.Name, "com.tencent.mm");
        APPS.put(WechatFavorite.Name, "com.tencent.mm");
        APPS.put(SinaWeibo.Name, "com.sina.weibo");
        APPS.put(SinaWeiboMessage.Name, "com.sina.weibo");
        APPS.put(QQ.Name, "com.tencent.mobileqq");
        APPS.put(QZone.Name, "com.tencent.mobileqq");
        APPS.put(Facebook.Name, "com.facebook.katana");
        APPS.put(FbMessenger.Name, "com.facebook.orca");
        APPS.put(Twitter.Name, "com.twitter.android");
        APPS.put(JChatPro.Name, null);
    }

    public static List<String> getPlatformList() {
        return new ArrayList<>(Arrays.asList(Wechat.Name, WechatMoments.Name, WechatFavorite.Name, SinaWeibo.Name,
                SinaWeiboMessage.Name, QQ.Name, QZone.Name, Facebook.Name, FbMessenger.Name, Twitter.Name, JChatPro.Name));
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        if (!APPS.containsKey(platform)) {
            if (listener != null) {
                listener.onError(platform, ACTION_SHARE, ERROR_UNKNOWN_PLATFORM, new IllegalArgumentException("unknown platform " + platform));
            }
            return;
        }
        Context context = currentContext();
        String app = APPS.get(platform);
        if (app == null || context == null || !isInstalled(context, app)) {
            if (listener != null) {
                listener.onError(platform, ACTION_SHARE, ERROR_NOT_INSTALLED, new IllegalStateException(platform + " not installed"));
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.getTitle(), params.getText(), params.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(app);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, ACTION_SHARE, ERROR_NOT_INSTALLED, e);
            }
            return;
        }
        // onComplete is called as soon as the activity starts, unlike the JShare SDK, which
        // reports the result only after the platform answers.
        if (listener != null) {
            listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    private static boolean isInstalled(Context context, String app) {
        try {
            context.getPackageManager().getPackageInfo(app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The running application, as the SDK keeps it from its init call.
     */
    private static Context currentContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
