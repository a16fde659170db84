/*
 * Maps each handled KeyType to its own preference key and keeps the current key store alias for
 * that context in PreferenceStore, reached through the single INSTANCE. SecureStorage writes the
 * alias in storeFreshHash and reads it before every encrypt and decrypt.
 */
package app.keystore;

import app.persistencestore.PreferenceStore;
import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class HashStore {

    @NotNull
    public final java.lang.String getLastKnownHash(@NotNull KeyType secureContext) {
        java.lang.String key;
        switch (secureContext) {
            case CREDENTIALS -> key = "LAST_KNOWN_HASH_KEY_CREDENTIALS";
            case GRID_V -> key = "LAST_KNOWN_HASH_KEY_GRID";
            case GRID_K -> key = "LAST_KNOWN_HASH_KEY_GRID_K";
            // Any KeyType other than the three handled throws here, while saveLastKnownHash
            // returns without storing.
            default -> throw new NoWhenBranchMatchedException();
        }

        // The cast assumes a String was stored; the empty default reaches SecureStorage, which
        // rejects an empty alias.
        String inputValue = (String) PreferenceStore.get(key, "");
        return inputValue;

    }

    public final void saveLastKnownHash(@NotNull java.lang.String hash, @NotNull KeyType secureContext) {

        java.lang.String key;
        switch (secureContext) {
            case CREDENTIALS -> key = "LAST_KNOWN_HASH_KEY_CREDENTIALS";
            case GRID_V -> key = "LAST_KNOWN_HASH_KEY_GRID";
            case GRID_K -> key = "LAST_KNOWN_HASH_KEY_GRID_K";
            default -> {
                return;
            }
        }


        PreferenceStore.put(key, hash);
    }

    private HashStore() {

    }

    public static final HashStore INSTANCE = new HashStore();
}
