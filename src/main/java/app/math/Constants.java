/*
 * Holds mutable public static settings, grouped as top-level values plus Retry and Sizes groups,
 * and none of them are final.
 */
package app.math;

public class Constants {
    public static int maxItems = 7;
    public static class Retry {
        public static int timeout = 120;
        public static int attempts = 6;
    }
    public static class Sizes {
        public static float baseSize = 10.0f;
        public static float step = 1.0f;
    }
    public static boolean enabled = false;
    public static float scale = 0.3f;
    public static float limit = 256.0f;
}
