package com.miberio.online.utils.version;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * A tap on the finished download's notification opens the install of the file named by "path".
 */
public class InstallAppNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra("path");
        if (path != null) {
            new VersionUtils(context).installAPK(new File(path));
        }
    }
}
