/*
 * Converts a boolean to the flag string "1" or "0".
 */
package app.util;

public final class FlagFormatter {
    public static final String toFlag(boolean $this$toFlag) {
        return $this$toFlag ? "1" : "0";
    }
}
