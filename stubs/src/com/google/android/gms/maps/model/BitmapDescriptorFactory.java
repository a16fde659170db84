/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (the SDK needs Google Play services,
 * which can't run here): marker images from bitmaps.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
