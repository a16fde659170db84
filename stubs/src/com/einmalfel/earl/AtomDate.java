// Stand-in for the Earl feed parser library (com.einmalfel:earl), which no registry serves:
// an Atom date construct (RFC 3339 text) and its parsed value.
package com.einmalfel.earl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class AtomDate {
    public final Date date;

    public AtomDate(Date date) {
        this.date = date;
    }

    /** Parses "2024-05-03T10:15:30Z", "2024-05-03T10:15:30.123+02:00" and the like; null if unreadable. */
    static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.endsWith("Z") || s.endsWith("z")) {
            s = s.substring(0, s.length() - 1) + "+0000";
        } else if (s.length() > 6 && (s.charAt(s.length() - 6) == '+' || s.charAt(s.length() - 6) == '-')
                && s.charAt(s.length() - 3) == ':') {
            s = s.substring(0, s.length() - 3) + s.substring(s.length() - 2);
        }
        int dot = s.indexOf('.');
        if (dot > 0) {
            int end = dot + 1;
            while (end < s.length() && Character.isDigit(s.charAt(end))) {
                end++;
            }
            s = s.substring(0, dot) + s.substring(end);
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }
}
