package fr.fenmeria.welmevio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Identity of the device and of the app towards the backend: device id (X-Fenmeria-Header), OAuth
 * client id, locale and the Basic authorization header built from the client credentials.
 */
public final class DeviceInfo {

    private static final String PREFS = "PCK_PREF";
    private static final String PREF_DEVICE_ID = "PCK_DEVICE_ID";

    private DeviceInfo() {
    }

    /**
     * Android id of the device; when the system gives none, a random id made once and kept in the
     * app preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(PREF_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(PREF_DEVICE_ID, id).commit();
        }
        return id;
    }

    public static String deviceId(Context context) {
        return getDeviceId(context);
    }

    public static String getFenmeriaHeader(Context context) {
        return getDeviceId(context);
    }

    /**
     * OAuth client id: the part before ':' of the client credentials (R.string.ws_header_auth).
     */
    public static String getClientId(Context context) {
        String credentials = context.getString(R.string.ws_header_auth);
        int colon = credentials.indexOf(':');
        return colon >= 0 ? credentials.substring(0, colon) : credentials;
    }

    /**
     * Locale of the app's resources, e.g. "fr_FR".
     */
    public static String getLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return (locale != null ? locale : Locale.getDefault()).toString();
    }

    /**
     * "Basic " followed by the Base64 of the "client:secret" credentials.
     */
    public static String getBasicCredentials(String credentials) {
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getAuthorizationHeader(String credentials) {
        return getBasicCredentials(credentials);
    }

    public static String formatHeader(String credentials) {
        return getBasicCredentials(credentials);
    }
}
