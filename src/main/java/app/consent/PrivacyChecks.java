/*
 * Reads privacy flags from PreferenceStore by key and turns each stored string into a boolean.
 */
package app.consent;

import android.content.Context;

import prefs.PreferenceStore;

public class PrivacyChecks
{

	public static boolean isCategoryAllowed(final int category, final Context context)
	{
		// The key is built from the number, so category 3 reads "PRIVACY_CAT_3"; only the exact
		// value "1" allows it.
		final String preference = PreferenceStore.get("PRIVACY_CAT_" + category, context);
		return preference.equals("1");
	}
	
	public static boolean hasConsent(final Context context)
	{
		return !PreferenceStore.get("PRIVACY_CONSENT", context).isEmpty();
	}
	
	public static boolean shouldShowPrivacyCenter(final Context context)
	{
		String preference = PreferenceStore.get("TCShouldDisplayPrivacyCenter", context);
		// An empty stored value is treated the same as "1".
		return preference.isEmpty() || preference.equals("1");
	}
}
