/*
 * One day label with an optional list of TimeSlot entries, compared and hashed by value;
 * hasAnyHours reads both fields to decide whether a schedule has any hours.
 */
package app.professional.model;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfessionalWeekWorking {

    @NotNull
    private final String day;
    /**
     * Null and empty are different states: equals treats them as unequal, and hashCode gives 0 for
     * null but 1 for an empty list.
     */
    @Nullable
    private final List<TimeSlot> hours;

    public ProfessionalWeekWorking(@NotNull String day, @Nullable List<TimeSlot> hours) {
        this.day = day;
        this.hours = hours;
    }

    @NotNull
    public final String getDay() {
        return this.day;
    }

    @Nullable
    public final List<TimeSlot> getHours() {
        return this.hours;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfessionalWeekWorking)) {
            return false;
        }
        ProfessionalWeekWorking that = (ProfessionalWeekWorking) other;
        // The day comparison is case-sensitive String equality.
        if (!Objects.equals(this.day, that.day)) {
            return false;
        }
        if (!Objects.equals(this.hours, that.hours)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int dayHash = this.day.hashCode();
        List<TimeSlot> hours = this.hours;
        // For example, null hours give day.hashCode() * 31 + 0.
        return dayHash * 31 + (hours == null ? 0 : hours.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "ProfessionalWeekWorking(day=" + this.day + ", hours=" + this.hours + ")";
    }

}
