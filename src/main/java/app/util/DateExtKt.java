/*
 * Date helpers built on SimpleDateFormat with the French locale: formatting a Date, cutting it
 * down to the fields of a pattern, comparing it against now or against the start of today, and
 * measuring spans between two Dates. Parse failures escape as unchecked exceptions through
 * sneakyThrow, so callers handle no checked exceptions.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateExtKt {
    public static final Date parseDate(Date date, String pattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.FRANCE);
            // Formatting then parsing back drops every field the pattern lacks; with "yyyy-MM-dd",
            // 14:30 on a day becomes 00:00 of that day in the default time zone.
            Date parse = simpleDateFormat.parse(formatDate(date, pattern));
            return parse;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final String formatDate(Date date, String pattern) {
        String format = new SimpleDateFormat(pattern, Locale.FRANCE).format(date);
        return format;
    }

    // Uses withTime = false when bit 1 of the mask is set.
    public static boolean isTodayOrLaterDefault(Date date, boolean withTime, int mask, Object unused) {
        if ((mask & 1) != 0) {
            withTime = false;
        }
        return isTodayOrLater(date, withTime);
    }

    public static final boolean isTodayOrLater(Date date, boolean withTime) {
        try {
            Date now = new Date();
            if (!withTime) {
                // Without time, now is cut to midnight at the start of today, so any instant
                // earlier today still counts as today or later.
                now = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(formatDate(now, "yyyy-MM-dd"));
            }
            return date.after(now) || date.equals(now);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Uses withTime = false when bit 1 of the mask is set.
    public static boolean isBeforeTodayDefault(Date date, boolean withTime, int mask, Object unused) {
        if ((mask & 1) != 0) {
            withTime = false;
        }
        return isBeforeToday(date, withTime);
    }

    public static final boolean isBeforeToday(Date date, boolean withTime) {
        try {
            Date now = new Date();
            if (!withTime) {
                now = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(formatDate(now, "yyyy-MM-dd"));
            }
            // With withTime false only dates before today's midnight count; with true, any instant
            // before the current one does.
            return date.before(now);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final long daysBetween(Date date, Date dateToCompare) {
        // Positive when date is later than dateToCompare; toDays truncates toward zero, so 36
        // hours gives 1 and minus 36 hours gives -1.
        return TimeUnit.MILLISECONDS.toDays(date.getTime() - dateToCompare.getTime());
    }

    /**
     * Argument order is the reverse of daysBetween: positive when dateToCompare is later, and the
     * integer division truncates.
     */
    public static final long yearsBetween(Date date, Date dateToCompare) {
        // 52 weeks in milliseconds
        return (dateToCompare.getTime() - date.getTime()) / 31449600000L;
    }

    public static final boolean isOlderThanDays(Date date, int days) {
        // daysBetween(now, date) is positive for past dates: a date 3.5 days ago with days = 3
        // gives 3 >= 3, so true.
        return daysBetween(new Date(), date) >= ((long) days);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
