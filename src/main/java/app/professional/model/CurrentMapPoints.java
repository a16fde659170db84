/*
 * Immutable set of three GeoLocations: a southeast corner, a northwest corner and a center, with
 * value equality over all three.
 */
package app.professional.model;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

// Pour la map
public final class CurrentMapPoints {

    /**
     * Nothing checks that southeast actually lies south and east of northwest, or that center lies
     * between them.
     */
    @NotNull
    private final GeoLocation southeast;
    @NotNull
    private final GeoLocation northwest;
    @NotNull
    private final GeoLocation center;

    public CurrentMapPoints(@NotNull GeoLocation southeast, @NotNull GeoLocation northwest, @NotNull GeoLocation center) {
        this.southeast = southeast;
        this.northwest = northwest;
        this.center = center;
    }

    @NotNull
    public final GeoLocation getCenter() {
        return this.center;
    }

    @NotNull
    public final GeoLocation getNorthwest() {
        return this.northwest;
    }

    @NotNull
    public final GeoLocation getSoutheast() {
        return this.southeast;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentMapPoints)) {
            return false;
        }
        CurrentMapPoints that = (CurrentMapPoints) other;
        // GeoLocation equality includes radius, so the same coordinates with different radii make
        // two point sets unequal.
        if (!Objects.equals(this.southeast, that.southeast)) {
            return false;
        }
        if (!Objects.equals(this.northwest, that.northwest)) {
            return false;
        }
        if (!Objects.equals(this.center, that.center)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Follows the equals field order, so equal sets give equal hashes.
        return (this.southeast.hashCode() * 31 + this.northwest.hashCode()) * 31 + this.center.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "CurrentMapPoints(southeast=" + this.southeast + ", northwest=" + this.northwest + ", center=" + this.center + ")";
    }

}
