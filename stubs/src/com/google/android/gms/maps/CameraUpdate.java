/*
 * Stand-in for the Google Maps SDK's CameraUpdate (the SDK needs Google Play services, which can't
 * run here): a camera move, worked out against the map it is applied to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public final class CameraUpdate {

    final Function<GoogleMap, CameraPosition> position;

    CameraUpdate(Function<GoogleMap, CameraPosition> position) {
        this.position = position;
    }
}
