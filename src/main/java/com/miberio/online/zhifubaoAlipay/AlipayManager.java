/*
 * Starts Alipay's PayTask on a new thread for each pay call and reports the outcome once through
 * the listener. The outcome is posted to the main looper when the context is an Activity.
 * Otherwise the listener is called directly on the caller's thread.
 */
package com.miberio.online.zhifubaoAlipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment of a server-signed order string. The answer comes back on the main thread:
 * paid only when Alipay's result status is "9000".
 */
public class AlipayManager {
    private static final String TAG = "AlipayManager";

    /**
     * pay does anything only when this is an Activity; any other context gets an immediate false.
     */
    private final Context context;

    public AlipayManager(Context context) {
        this.context = context;
    }

    public void pay(final String body, final PayListerner listener) {
        // Bound to the main looper whatever thread pay is called on, so the posted result always
        // runs on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        if (!(context instanceof Activity)) {
            // PayTask needs the paying screen.
            listener.isSuccess(false);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays false when payV2 throws, so an exception reaches the listener as an unpaid
                // order.
                boolean paid = false;
                try {
                    Map<String, String> result = new PayTask((Activity) context).payV2(body, true);
                    Log.i(TAG, "pay result: " + result);
                    // Any other status, a missing key or a null map counts as not paid;
                    // "9000".equals handles a null status.
                    paid = result != null && "9000".equals(result.get("resultStatus"));
                } catch (Exception e) {
                    Log.e(TAG, "pay failed", e);
                }
                // Copied into a final local so the anonymous Runnable can capture it.
                final boolean success = paid;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.isSuccess(success);
                    }
                });
            }
        }).start();
    }

    public interface PayListerner {
        void isSuccess(boolean isSuccess);
    }
}
