/*
 * Formats a float with one decimal in the French locale, so 3.14f becomes "3,1".
 */
package app.util;

import java.util.Arrays;
import java.util.Locale;

public final class FloatExtKt {
    public static final String formatOneDecimal(float value) {
        String format = String.format(Locale.FRANCE, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
        return format;
    }
}
