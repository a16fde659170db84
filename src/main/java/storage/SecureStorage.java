package storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the session tokens in process memory only: nothing is written to disk, so the tokens
 * end with the process.
 */
public final class SecureStorage {

    private static final Map<String, String> VALUES = new HashMap<>();

    private SecureStorage() {
    }

    /**
     * Value stored under key, or defaultValue when none is stored.
     */
    public static synchronized String read(String key, String defaultValue) {
        String value = VALUES.get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Stores value under key; a null value removes the key.
     */
    public static synchronized void write(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }
}
