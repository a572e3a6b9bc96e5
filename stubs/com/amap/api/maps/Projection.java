// Stand-in for the AMap screen/coordinate projection: Web Mercator around the map's camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.offset(point.x - map.view.getWidth() / 2f, point.y - map.view.getHeight() / 2f);
    }
}
