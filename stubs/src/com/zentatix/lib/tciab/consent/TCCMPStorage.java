// Stand-in for the consent SDK's IAB TCF storage helper: writes the CMP SDK id into the default
// SharedPreferences under the IAB key, as the TCF v2 spec asks a CMP to do.
package com.zentatix.lib.tciab.consent;

import android.content.Context;
import android.preference.PreferenceManager;

public final class TCCMPStorage {
    /** CMP id the consent module writes into its consent strings. */
    public static final int CMP_SDK_ID = 90;

    private TCCMPStorage() {
    }

    public static void setCMPSDKID(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("IABTCF_CmpSdkID", CMP_SDK_ID).apply();
    }
}
