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
import com.miberio.online.utils.AppInfoUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** M1, M2: the update check at the start, and the download and install prompt it leads to. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    @Test
    public void sameVersionShowsNothing() throws Exception {
        Host.backend().setLatestVersion(AppInfoUtils.getVersionCode(), "1.0", "nothing new", "0", new byte[10]);
        Host.startSignedIn(Host.account("13917200001"));
        assertNull(Host.dialog());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Host.backend().setLatestVersion(AppInfoUtils.getVersionCode() + 1, "9.9", "faster chats", "1", new byte[2 * 1024 * 1024]);
        Host.startSignedIn(Host.account("13917200002"));
        Dialog dialog = Host.dialog();
        assertNotNull(dialog);
        assertEquals("faster chats", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("更新中……", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progress = null;
        for (int i = 0; i < 40 && progress == null; i++) {
            Host.idle(250);
            progress = shadowOf(manager).getNotification(1000);
        }
        assertNotNull(progress);

        File apk = new File(Environment.getExternalStorageDirectory(), "Download/online_9.9.apk");
        new InstallAppNotificationClickReceiver().onReceive(app, new Intent(app, InstallAppNotificationClickReceiver.class).putExtra("path", apk.getPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
