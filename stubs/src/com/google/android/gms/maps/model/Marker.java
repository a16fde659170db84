/*
 * Stand-in for the Google Maps SDK's Marker (the SDK needs Google Play services, which can't run
 * here): a marker of the stand-in map, drawn with its image's bottom centre on its position
 * (a plain pin without an image). Besides the SDK's members, draw, contains and infoWindowPoint
 * serve the stand-in map's view.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.function.Consumer;

public final class Marker {

    private static final float PIN = 32;

    private final LatLng position;
    private final Runnable redraw;
    private final Consumer<Marker> showInfo;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float infoAnchorU = 0.5f;
    private float infoAnchorV = 0f;

    public Marker(MarkerOptions options, Runnable redraw, Consumer<Marker> showInfo) {
        this.position = options.position;
        this.icon = options.icon;
        this.redraw = redraw;
        this.showInfo = showInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
        redraw.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        infoAnchorU = anchorU;
        infoAnchorV = anchorV;
    }

    public void showInfoWindow() {
        showInfo.accept(this);
    }

    /** Where the image lies when the position is at [at] on the screen. */
    private RectF frame(PointF at) {
        Bitmap image = icon != null ? icon.bitmap : null;
        float width = image != null ? image.getWidth() : PIN;
        float height = image != null ? image.getHeight() : PIN;
        return new RectF(at.x - width / 2, at.y - height, at.x + width / 2, at.y);
    }

    public void draw(Canvas canvas, PointF at, Paint pin) {
        RectF frame = frame(at);
        if (icon != null) {
            canvas.drawBitmap(icon.bitmap, frame.left, frame.top, null);
        } else {
            canvas.drawOval(frame, pin);
        }
    }

    public boolean contains(PointF at, float x, float y) {
        return frame(at).contains(x, y);
    }

    /** The point of the image that the info window's bottom centre stands on. */
    public PointF infoWindowPoint(PointF at) {
        RectF frame = frame(at);
        return new PointF(frame.left + infoAnchorU * frame.width(), frame.top + infoAnchorV * frame.height());
    }
}
