/*
 * Holds one process-wide SharedPreferences handle; init must run with a Context before
 * getPreferences returns anything but null.
 */
package fr.fenmeria.welmevio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHolder {

	private static final PreferencesHolder instance = new PreferencesHolder();

	private SharedPreferences prefs;

	private PreferencesHolder() {
	}

	public static PreferencesHolder getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Calling init again replaces the stored handle with the default preferences of the new
		// context.
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public SharedPreferences getPreferences() {
		return prefs;
	}

}
