/*
 * Immutable latitude and longitude pair with an optional Integer radius, compared and hashed by
 * value over all three fields.
 */
package app.professional.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class GeoLocation {

    private final double latitude;
    private final double longitude;
    /**
     * Null when no radius is set; null equals only null in equals and contributes 0 to the hash.
     */
    @Nullable
    private final Integer radius;

    public GeoLocation(double latitude, double longitude, @Nullable Integer radius) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Nullable
    public final Integer getRadius() {
        return this.radius;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoLocation)) {
            return false;
        }
        GeoLocation that = (GeoLocation) other;
        // Double.equals semantics: NaN matches NaN and 0.0 differs from -0.0, consistent with
        // Double.hashCode below.
        if (!Objects.equals(Double.valueOf(this.latitude), Double.valueOf(that.latitude))) {
            return false;
        }
        if (!Objects.equals(Double.valueOf(this.longitude), Double.valueOf(that.longitude))) {
            return false;
        }
        if (!Objects.equals(this.radius, that.radius)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The radius term is added last, e.g. a null radius leaves result unchanged.
        int result = ((Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31);
        Integer radius = this.radius;
        return result + (radius == null ? 0 : radius.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        // The printed prefix is Location, not GeoLocation.
        return "Location(latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ")";
    }

}
