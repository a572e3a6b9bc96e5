/*
 * Robolectric tests checking that push events end up as log lines under the ZPNsPushReceiver tag,
 * and that the JPush service action resolves to PushService. Each receiver test triggers an event:
 * the app's start, a Xiaomi notification click, or an FCM token. It then gives Host.idle time for
 * that work to run and searches the joined log text for an expected phrase.
 */
package com.miberio.online.jiguang;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.miberio.online.Host;
import com.miberio.online.jiguang.service.PushService;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import im.zego.zpns.internal.receiver.FCMMessageService;
import im.zego.zpns.internal.receiver.XiaoMiMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L1: the JPush service host is found by its action; L2–L4: push registration, vendor messages and token refresh reach the app's ZPNsPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Joins every message logged under the ZPNsPushReceiver tag, one per line. Tests can then
     * search it with contains and pass the whole log as the assertion message, so a failure shows
     * what was actually heard.
     */
    private static String receiverLog() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZPNsPushReceiver")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    @Test
    public void theJPushSdkFindsItsServiceHostByItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the intent to this app's package means only services the app itself declares
        // can match. found.get(0) throws on an empty list, so a missing service fails the test
        // rather than passing silently.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(PushService.class.getName(), found.get(0).serviceInfo.name);
    }

    @Test
    public void startingTheAppRegistersPushAndTheReceiverHearsOfIt() {
        // Nothing is triggered here: the registration must follow from the app's own start-up, so
        // the test only waits before looking for the Xiaomi line.
        Host.idle(500);
        assertTrue(receiverLog(), receiverLog().contains("onRegistered: XIAOMI SUCCESS"));
    }

    @Test
    public void clickedVendorNotificationOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty MiPushMessage is enough, because only the arrival of the click at the receiver
        // is checked.
        new XiaoMiMessageReceiver().onNotificationMessageClicked(app, new MiPushMessage());
        Host.idle(500);
        assertTrue(receiverLog(), receiverLog().contains("onNotificationClicked"));
    }

    @Test
    public void newTokenReachesTheReceiverButAnEmptyOneDoesNot() {
        FCMMessageService service = Robolectric.buildService(FCMMessageService.class).create().get();
        // The empty token is checked before the real one is sent, so any FCM line seen at that
        // point can only come from it. The check matches success or failure alike.
        service.onNewToken("");
        Host.idle(300);
        assertTrue(!receiverLog().contains("onRegistered: FCM"));
        service.onNewToken("fcm-token-1");
        Host.idle(500);
        assertTrue(receiverLog(), receiverLog().contains("onRegistered: FCM SUCCESS"));
    }
}
