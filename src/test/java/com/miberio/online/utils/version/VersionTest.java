/*
 * Runs the start-up update check against a version set through Host.backend(). The installed
 * version code opens no dialog, while a higher one opens a dialog whose confirmation starts a
 * download. The two download tests share confirmUpdate's setup, then poll for up to eighty 250 ms
 * idles. They check either the install intent and the finished notification with id 1000, or, for
 * a file under one megabyte, that nothing starts and a failure toast shows.
 */
package com.miberio.online.utils.version;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.miberio.online.Host;
import com.miberio.online.R;
import com.miberio.online.sp.SPDataHandler;
import com.miberio.online.utils.AppInfoUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1, M2: the update check at the start, and the download and install prompt it leads to. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // Offering exactly the installed version code must produce no dialog at all.
        Host.backend().setLatestVersion(AppInfoUtils.getVersionCode(), "1.0", "nothing new", "0", new byte[10]);
        Host.startSignedIn(Host.account("13917200001"));
        assertNull(Host.dialog());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Application app = confirmUpdate("13917200002", 2 * 1024 * 1024);
        Intent install = null;
        // Up to 80 rounds of 250 ms, about 20 seconds of idle time, stopping as soon as any
        // activity has been started.
        for (int i = 0; i < 80 && install == null; i++) {
            Host.idle(250);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("0", SPDataHandler.getFirstLoginUser(app));
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TEXT));

        // a tap on the finished notification opens the install again
        Intent tap = shadowOf(done.contentIntent).getSavedIntent();
        // Calling the receiver directly with the intent saved in the notification's PendingIntent
        // reproduces the tap without a notification shade.
        new InstallAppNotificationClickReceiver().onReceive(app, tap);
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, again.getAction());
        // The path extra names the downloaded file; 2 MB were served, so at least 1 MB must be
        // there.
        assertTrue(new File(tap.getStringExtra("path")).length() >= 1024 * 1024);
    }

    @Test
    public void aFileUnderOneMegabyteIsNotInstalled() throws Exception {
        Application app = confirmUpdate("13917200003", 100 * 1024);
        Notification done = null;
        // Waits for the finished text rather than for an activity, because this case must never
        // start one.
        for (int i = 0; i < 80 && done == null; i++) {
            Host.idle(250);
            Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
            if (n != null && "下载完成".equals(n.extras.getString(Notification.EXTRA_TEXT))) done = n;
        }
        assertNotNull(done);
        // Even after the download reports completion, the 100 KB file leads to no install intent.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("下载失败", Host.texts(ShadowToast.getLatestToast().getView()).trim());
    }

    /** Offers a newer version of this size at the start, and confirms the dialog. */
    private static Application confirmUpdate(String phone, int size) throws Exception {
        // One more than the installed version code makes the offer newer. The served body is a
        // zero-filled array of the requested size.
        Host.backend().setLatestVersion(AppInfoUtils.getVersionCode() + 1, "9.9", "faster chats", "1", new byte[size]);
        Host.startSignedIn(Host.account(phone));
        Dialog dialog = Host.dialog();
        assertNotNull(dialog);
        assertEquals("faster chats", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // Permissions, the Download folder and its disk stats are all set up before the confirm
        // click that starts the download.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        // Registers 100,000 total, free and available blocks for the Download folder, so a
        // free-space query on that path reports room.
        ShadowStatFs.registerStats(downloads, 100_000, 100_000, 100_000);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The confirm button's text changing to 更新中…… shows the click was taken; the same dialog
        // instance is still read here.
        assertEquals("更新中……", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        return app;
    }
}
