package app.persistencestore;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import fr.fenmeria.welmevio.activity.PCKApp;

/**
 * Plain key/value store in the application's default SharedPreferences, the same file
 * EncryptedPreferences keeps its values in. HashStore keeps the keystore alias hashes here.
 */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(PCKApp.getAppContext());
    }

    /**
     * Returns the stored value of key, or defaultValue when nothing is stored under it.
     */
    public static Object get(String key, Object defaultValue) {
        Object value = preferences().getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
