/*
 * Converts an Android Location into a GeoLocation that keeps only the latitude and longitude and
 * passes null as its third argument.
 */
package app.util;

import android.location.Location;

import app.professional.model.GeoLocation;

import org.jetbrains.annotations.NotNull;

public final class LocationExtKt {

    @NotNull
    public static final GeoLocation toLatLng(@NotNull Location location) {
        return new GeoLocation(location.getLatitude(), location.getLongitude(), null);
    }
}
