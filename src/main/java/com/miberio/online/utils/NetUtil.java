/*
 * Queries the ConnectivityManager about the active network: whether it is connected, whether it
 * carries a VPN transport, and whether a default HTTP proxy is set. The first two use the context
 * from BaseApplication.getInstance(); isWifiProxy uses the caller's.
 */
package com.miberio.online.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.miberio.online.base.BaseApplication;

public class NetUtil {

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isConnected() {
        NetworkInfo info = manager(BaseApplication.getInstance()).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the active network goes through a VPN.
     */
    public static boolean isVpnUsed() {
        ConnectivityManager cm = manager(BaseApplication.getInstance());
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // caps is null when there is no active network, which counts as no VPN.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * True when the active network has an HTTP proxy set.
     */
    public static boolean isWifiProxy(Context context) {
        return manager(context).getDefaultProxy() != null;
    }
}
