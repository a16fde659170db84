/*
 * Converts floats to ints with an offset trick and provides small min, max and clamp helpers.
 */
package app.math;

/**
 * Internal math utilities.
 */
public class MathUtils {

    /**
     * Adding 16384 makes truncation behave as floor for values from -16384 upward: -2.5 gives
     * 16381.5, which truncates to 16381, and subtracting 16384 gives -3.
     */
    public static int floorToInt(float value) {
        return ((int) (((double) value) + 16384.0d)) - 16384;
    }

    /**
     * The same offset plus 0.5 rounds halves upward: 2.5 gives 3, and -2.5 gives 16382.0, which
     * becomes -2.
     */
    public static int roundToInt(float value) {
        return ((int) (((double) value) + 16384.5d)) - 16384;
    }

    public static float min(float x, float y) {
        return x > y ? y : x;
    }

    /**
     * min is tested first, so when min exceeds max, x up to min returns min and anything larger
     * returns max.
     */
    public static float clamp(float x, float min, float max) {
        if (x <= min) {
            return min;
        }
        return x >= max ? max : x;
    }

    public static int minInt(int x, int y) {
        return x > y ? y : x;
    }

    public static int maxInt(int x, int y) {
        return x < y ? y : x;
    }
}
