/*
 * A Serializable marker holding a point's coordinates, a radius and an int index; getPoint builds
 * a fresh PointF on each call, so changing the returned object leaves the marker unchanged.
 */
package app.geo;

import android.graphics.PointF;

import java.io.Serializable;

public class PointMarker implements Serializable {

    private float originX, originY, radius;

    private int index;

    public PointMarker(float radius, PointF point, int index) {
        this.radius = radius;
        originX = point.x;
        originY = point.y;
        this.index = index;
    }

    public PointF getPoint() {
        return new PointF(originX, originY);
    }

    public int getIndex() {
        return index;
    }

    public float getRadius() {
        return radius;
    }
}
