// Stand-in for the AMap location client: hands on Android's LocationManager fixes (the newest last known one, then updates) on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_PROVIDER = 13;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Android's fixes are passed on in Android's own coordinates, whereas AMap's client
            // reports GCJ-02 coordinates inside mainland China.
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the newest last known fix at once, then every update no more often than the
     * interval (a single fix when the option asks for one).
     */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        try {
            Location last = null;
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                post(new AMapLocation(last));
                if (option.onceLocation) {
                    return;
                }
            }
            boolean any = false;
            for (String provider : locationManager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Fixes come straight from Android's providers with no minimum distance, and
                    // the mode, address and mock settings in the option are not used, whereas
                    // AMap's client applies them.
                    locationManager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                    any = true;
                }
            }
            if (!any) {
                post(new AMapLocation(ERROR_NO_PROVIDER, "no location provider"));
            }
        } catch (SecurityException e) {
            started = false;
            post(new AMapLocation(ERROR_NO_PERMISSION, "no location permission"));
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (!started) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
