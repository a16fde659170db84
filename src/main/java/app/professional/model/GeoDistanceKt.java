/*
 * Returns the distance in meters between two GeoLocations, computed by
 * android.location.Location.distanceTo on their latitude and longitude; radius is ignored.
 */
package app.professional.model;

import android.location.Location;

import org.jetbrains.annotations.NotNull;

public final class GeoDistanceKt {

    public static final float distanceBetween(@NotNull GeoLocation origin, @NotNull GeoLocation locationToCompare) {
        // The provider strings are only labels and have no effect on the result.
        Location locationA = new Location("first location");
        locationA.setLatitude(origin.getLatitude());
        locationA.setLongitude(origin.getLongitude());
        Location locationB = new Location("second location");
        locationB.setLatitude(locationToCompare.getLatitude());
        locationB.setLongitude(locationToCompare.getLongitude());
        return locationA.distanceTo(locationB);
    }

}
