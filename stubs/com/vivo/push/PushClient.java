// Stand-in for the vivo push SDK client: no push service here, so turning push on answers a failure state and no reg id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(1);
    }

    public void turnOffPush(IPushActionListener listener) {
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return null;
    }
}
