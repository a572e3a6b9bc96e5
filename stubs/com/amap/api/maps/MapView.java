// Stand-in for the AMap map view: a plain view holding one AMap; drags pan its camera and touches reach its gesture listener; no tiles are drawn.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final GestureDetector detector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (map.gestureListener != null) {
                    map.gestureListener.onDown(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                map.moveCamera(CameraUpdateFactory.changeLatLng(map.offset(distanceX, distanceY)));
                if (map.gestureListener != null) {
                    map.gestureListener.onScroll(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (map.gestureListener != null) {
                    map.gestureListener.onFling(velocityX, velocityY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (map.gestureListener != null) {
                    map.gestureListener.onSingleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Here a double tap only reaches the listener, whereas AMap's map also zooms in on
                // it by default.
                if (map.gestureListener != null) {
                    map.gestureListener.onDoubleTap(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.gestureListener != null) {
                    map.gestureListener.onLongPress(e.getX(), e.getY());
                }
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.gestureListener != null) {
            map.gestureListener.onUp(event.getX(), event.getY());
            map.gestureListener.onMapStable();
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * These lifecycle calls do nothing here, whereas AMap's MapView needs onCreate, onResume,
     * onPause, onDestroy and onSaveInstanceState forwarded from its host to create, run, pause,
     * free and save the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
