/*
 * A service whose onBind returns null, so clients get no binder from it.
 */
package com.miberio.online.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TimeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
