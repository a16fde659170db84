/*
 * Checks a list of day entries and returns true only when some entry has a non-empty day and a
 * non-null, non-empty hours list.
 */
package app.professional.model;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WorkingDaysKt {

    public static final boolean hasAnyHours(@NotNull List<ProfessionalWeekWorking> workingDays) {
        // An empty list returns false at once; the instanceof test always holds for a List.
        boolean res = workingDays instanceof Collection && workingDays.isEmpty() ? false : true;
        if (res) {
            Iterator<ProfessionalWeekWorking> iterator = workingDays.iterator();
            // Each pass sets res for one entry; the loop ends on the first qualifying entry, and
            // running out of entries returns false.
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                ProfessionalWeekWorking element = iterator.next();
                // A day of "" disqualifies the entry even when it has hours.
                res = element.getDay().length() > 0 ? true : false;
                if (res) {
                    Collection<TimeSlot> hours = element.getHours();
                    if (hours != null && !hours.isEmpty()) {
                        res = true;
                        // Jumps to the loop test, which sees res true and exits to return true.
                        continue;
                    }
                }
                res = false;
            } while (!res);

            return true;
        }
        res = false;
        return res;
    }

}
