/*
 * Part of the stand-in for the Google Maps SDK (the SDK needs Google Play services, which can't run
 * here): the view of a SupportMapFragment. It draws a plain background, the markers and the
 * my-location dot, holds the info window above its marker, and turns touches into the map's drags
 * and taps.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stands in for the SDK's own map view but does less: it handles one pointer only, so the SDK's
 * pinch and double-tap zoom and its rotate and tilt gestures do nothing here.
 */
final class MapSurface extends FrameLayout {

    GoogleMap map;
    /** Run once the view has its size: the map is ready then. */
    Runnable onFirstLayout;
    private View infoWindow;
    private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint me = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    MapSurface(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        pin.setColor(Color.rgb(0xC6, 0x28, 0x28));
        me.setColor(Color.rgb(0x19, 0x76, 0xD2));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            if (window.getParent() != null) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && map.infoMarker != null) {
            Marker marker = map.infoMarker;
            PointF at = marker.infoWindowPoint(map.getProjection().toScreenLocation(marker.getPosition()));
            infoWindow.setTranslationX(at.x - infoWindow.getWidth() / 2f);
            infoWindow.setTranslationY(at.y - infoWindow.getHeight());
        }
        if (onFirstLayout != null && getWidth() > 0) {
            post(onFirstLayout);
            onFirstLayout = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Marker marker : map.markers) {
            marker.draw(canvas, projection.toScreenLocation(marker.getPosition()), pin);
        }
        if (map.isMyLocationEnabled() && map.myLocation != null) {
            PointF at = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            canvas.drawCircle(at.x, at.y, 8 * getResources().getDisplayMetrics().density, me);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean first = !dragging;
                // A drag stops the moment the finger lifts, with no fling afterwards as the SDK's
                // map has, and when gestures are off the moves are dropped, so lifting the finger
                // still counts as a tap.
                if (map.getUiSettings().gesturesEnabled
                        && (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    map.drag(lastX, lastY, event.getX(), event.getY(), first);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnded();
                } else {
                    map.tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
