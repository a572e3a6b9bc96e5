// Stand-in for the AMap map controller: keeps the camera (centre and zoom), the markers and the location layer; nothing is drawn.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng target = new LatLng(39.9042, 116.4074);
    private float zoom = 10;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private MyLocationStyle myLocationStyle;
    AMapGestureListener gestureListener;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            target = update.target;
        }
    }

    public LatLng getCameraTarget() {
        return target;
    }

    /**
     * The stub only stores the options and returns nothing, whereas AMap's addMarker returns the
     * Marker it draws.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * Turning the location layer on activates the location source, which then reports fixes to
     * the layer; turning it off deactivates it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    myLocation = location;
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        gestureListener = listener;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /**
     * The coordinate dx, dy pixels away from the camera centre (256-pixel Web Mercator tiles).
     */
    LatLng offset(double dx, double dy) {
        double size = 256 * Math.pow(2, zoom);
        double x = (target.longitude + 180) / 360 * size + dx;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size + dy;
        double lon = x / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lon);
    }
}
