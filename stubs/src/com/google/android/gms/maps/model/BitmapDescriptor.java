/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (the SDK needs Google Play services, which
 * can't run here): the image of a marker.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
