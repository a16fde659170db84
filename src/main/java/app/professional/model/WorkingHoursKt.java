/*
 * Turns a list of TimeSlot values into one line, each slot formatted as start and end with
 * formatDate and the pattern HH'h'mm, slots separated by three spaces.
 */
package app.professional.model;

import app.util.FileSizeKt;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class WorkingHoursKt {

    @NotNull
    public static final String formatTimeSlots(@NotNull List<TimeSlot> timeSlots) {
        Iterator<TimeSlot> iterator = timeSlots.iterator();
        // An empty list leaves this empty, so the method returns "".
        String result = "";
        while (iterator.hasNext()) {
            TimeSlot timeSlot = iterator.next();
            String start = FileSizeKt.formatDate(timeSlot.getStart(), "HH'h'mm");
            String end = FileSizeKt.formatDate(timeSlot.getEnd(), "HH'h'mm");
            // Each slot becomes "start - end", e.g. two slots give "A - B   C - D" once trimmed.
            String str = start + " - " + end;
            StringBuilder builder = new StringBuilder();
            // Appends three spaces after every slot, including the last one, which the final trim
            // removes.
            builder.append(result).append(str);
            builder.append("   ");
            result = builder.toString();
        }

        // Trimming strips the trailing separator and any whitespace at either end.
        return StringsKt.trim((CharSequence) result).toString();
    }

}
