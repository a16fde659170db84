// Stand-in for the tag/consent SDK's key-value storage (core.Storage): the consent module keeps
// its choices here. Values live in the app's SharedPreferences file "TCPrivacyStorage", so the
// consent given survives a restart; a missing key reads as "".
package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class Storage {
    static final String FILE = "TCPrivacyStorage";

    private Storage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String read(String key, Context context) {
        if (context == null || key == null) {
            return "";
        }
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void write(String key, String value, Context context) {
        if (context == null || key == null) {
            return;
        }
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * Writes every entry; with clearFirst the file is emptied before.
     */
    public static void writeAll(Map<String, String> values, Context context, boolean clearFirst) {
        if (context == null || values == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(context).edit();
        if (clearFirst) {
            editor.clear();
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }
}
