/*
 * Logging entry points that accept a prefix and message but do nothing.
 */
package fr.fenmeria.welmevio.utils;

public class LogUtils {

    public static void logWarning(final String prefix, final String message) {
    }

    public static void logInfo(final String prefix, final String message) {
    }
}
