/*
 * Stand-in for the Google Maps SDK's Projection (the SDK needs Google Play services, which can't run
 * here): Web Mercator between the map and its view. At zoom z the world is 256 dp times 2^z wide;
 * the camera's target is at the centre of the view less the map's padding, which is the visible
 * region.
 */
package com.google.android.gms.maps;

import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;
    private final Rect area;
    private final double worldSize;

    Projection(CameraPosition camera, Rect area, float density) {
        this.camera = camera;
        this.area = area;
        this.worldSize = worldSize(camera.zoom, density);
    }

    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** Web Mercator x of a longitude, from 0 (180° W) to 1 (180° E). */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y of a latitude, from 0 (north) to 1 (south). */
    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double north = Math.PI * (1 - 2 * Math.max(0, Math.min(1, y)));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(north))), x * 360 - 180);
    }

    PointF toScreenLocation(LatLng point) {
        double dx = x(point.longitude) - x(camera.target.longitude);
        dx -= Math.rint(dx);
        double dy = y(point.latitude) - y(camera.target.latitude);
        return new PointF((float) (area.exactCenterX() + dx * worldSize), (float) (area.exactCenterY() + dy * worldSize));
    }

    LatLng fromScreenLocation(float screenX, float screenY) {
        return latLng(x(camera.target.longitude) + (screenX - area.exactCenterX()) / worldSize,
                y(camera.target.latitude) + (screenY - area.exactCenterY()) / worldSize);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(area.left, area.bottom);
        LatLng nearRight = fromScreenLocation(area.right, area.bottom);
        LatLng farLeft = fromScreenLocation(area.left, area.top);
        LatLng farRight = fromScreenLocation(area.right, area.top);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
