// Stand-in for the tag SDK's core singleton (its real class name is unknown; the code names it by
// its shrunk name f_2). It holds the application context (Y), a unique identifier for this
// installation kept in SharedPreferences, and the SDK's stored data values (j).
package com.zentatix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class f_2 {
    private static final String FILE = "TCCoreStorage";
    private static final String KEY_UID = "TC_UNIQUE_IDENTIFIER";
    private static final f_2 INSTANCE = new f_2();
    private Context appContext;
    private String uniqueIdentifier;

    private f_2() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    public static f_2 l() {
        return INSTANCE;
    }

    /** Gives the SDK the application context. */
    public void Y(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * A random id made once per installation; kept in SharedPreferences once a context is known.
     */
    public synchronized String getUniqueIdentifier() {
        if (uniqueIdentifier == null) {
            SharedPreferences prefs = prefs();
            String stored = prefs == null ? null : prefs.getString(KEY_UID, null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                if (prefs != null) {
                    prefs.edit().putString(KEY_UID, stored).apply();
                }
            }
            uniqueIdentifier = stored;
        }
        return uniqueIdentifier;
    }

    /** Value stored by the SDK under key, or null. */
    public String j(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
