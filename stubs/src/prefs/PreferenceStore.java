// Stand-in for the consent SDK's preference reader used by PrivacyChecks: reads the same
// storage the consent module writes (core.Storage).
package prefs;

import android.content.Context;

import core.Storage;

public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static String get(String key, Context context) {
        return Storage.read(key, context);
    }
}
