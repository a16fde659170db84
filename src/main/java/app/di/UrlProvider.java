/*
 * Reads Retrofit's base URL from the AppPreferences singleton on every call and logs the access. A
 * null stored value throws NullPointerException instead of being returned.
 */
package app.di;

import android.util.Log;

import fr.fenmeria.welmevio.utils.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class UrlProvider {
    public final String getPckUrl() {
        Log.d("acme-di", "get url invoke");
        String pckUrl = AppPreferences.getInstance().getPckUrl();
        Intrinsics.checkNotNullExpressionValue(pckUrl, "getInstance().prefPckUrl");
        return pckUrl;
    }
}
