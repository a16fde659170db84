package app.util;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class DoubleExtKt {
    /**
     * Formats in the default locale, then swaps "." for ",", so 1234.5 becomes "1234,50". A locale
     * that already uses a comma is left as is.
     */
    public static final String formatAmount(double value) {
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        return StringsKt.replace(format, ".", ",", false);
    }

    public static final String formatDecimal(double value) {
        return StringUtilsKt.formatNumber(String.valueOf(value));
    }
}
