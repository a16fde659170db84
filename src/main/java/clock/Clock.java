package clock;

/**
 * Current time, in milliseconds since the epoch, for time stamps in file names.
 */
public final class Clock {

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
