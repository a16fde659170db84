/*
 * Formats byte counts as strings in octets, Ko or Mo, using divisions by 1024, and formats epoch
 * seconds as a GMT date string. The two OrKilobytes and OrBytes functions try the larger unit
 * first and drop to the next smaller unit when the whole part is below 1, so a size can fall
 * through from Mo to Ko to bytes.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public final class FileSizeKt {

    @NotNull
    public static final String formatDate(long seconds, @NotNull String pattern) {
        // The pattern is applied in the device's default locale. The time zone is fixed to GMT so
        // the output does not depend on the device's zone.
        SimpleDateFormat mSDF = new SimpleDateFormat(pattern);
        mSDF.setTimeZone(TimeZone.getTimeZone("GMT"));

        String dateStr = mSDF.format(new Date(seconds * 1000));  // secondes -> millisecondes

        return dateStr;
    }

    public static final double toDouble(long size) {
        return (double) size;
    }

    public static final double toKilobytes(long size) {
        double aSize2Double = toDouble(size);
        return aSize2Double / 1024;
    }

    public static final double toMegabytes(long size) {
        double aSize2KB = toKilobytes(size);
        return aSize2KB / 1024;
    }

    @NotNull
    public static final String toPlainString(long size) {
        return String.valueOf(size);
    }

    @NotNull
    public static final String formatKilobytes(long aSize, int precision) {
        String formatString = "%." + precision + "f";
        // Locale.US forces '.' as the decimal separator, which the Double.parseDouble calls in the
        // fallback functions need in order to read the string back.
        return String.format(Locale.US, formatString, toKilobytes(aSize));
    }

    @NotNull
    public static final String formatMegabytes(long aSize, int precision) {
        String formatString = "%." + precision + "f";
        return String.format(Locale.US, formatString, toMegabytes(aSize));
    }

    @NotNull
    public static final String formatKilobytesOrBytes(long aSize, int precision) {
        // D'abord on affiche en Ko, si < 1 on affichera en octets
        String formatK = formatKilobytes(aSize, precision);
        // The test uses the rounded string. For example, 512 bytes at precision 2 gives "0.50",
        // whose whole part is 0, so the result is "512 o". But 1023 bytes at precision 0 rounds to
        // "1", so the result is "1 Ko".
        return ((int) Double.parseDouble(formatK)) < 1
                ? formatBytes(aSize)
                : formatK + " Ko";
    }

    @NotNull
    public static final String formatMegabytesOrKilobytes(long aSize, int precision) {
        // D'abord on affiche en Mo, si < 1 on affichera en Ko
        String formatM = formatMegabytes(aSize, precision);
        // For example, 500000 bytes at precision 2 gives "0.48" megabytes, whose whole part is 0,
        // so the result falls through to Ko and becomes "488.28 Ko".
        return ((int) Double.parseDouble(formatM)) < 1
                ? formatKilobytesOrBytes(aSize, precision)
                : formatM + " Mo";
    }

    @NotNull
    public static final String formatBytes(long aSize) {
        String bytesString = toPlainString(aSize);
        return bytesString + " o";
    }
}
