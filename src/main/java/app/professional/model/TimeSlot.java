/*
 * Immutable value for one opening period, holding two longs fixed at construction. equals and
 * hashCode compare them field by field, so equal slots collapse in sets and maps.
 */
package app.professional.model;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * One opening period of a day; start and end are times in seconds, as the OptiSantis service
 * sends them.
 */
public final class TimeSlot {

    private final long start;
    private final long end;

    /**
     * Any pair is accepted, including start after end or negative values.
     */
    public TimeSlot(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public final long getStart() {
        return this.start;
    }

    public final long getEnd() {
        return this.end;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlot)) {
            return false;
        }
        TimeSlot that = (TimeSlot) other;
        return this.start == that.start && this.end == that.end;
    }

    public int hashCode() {
        // Boxes both longs and hashes them together, which stays consistent with equals.
        return Objects.hash(this.start, this.end);
    }

    @NotNull
    @Override
    public String toString() {
        return "TimeSlot(start=" + this.start + ", end=" + this.end + ")";
    }

}
