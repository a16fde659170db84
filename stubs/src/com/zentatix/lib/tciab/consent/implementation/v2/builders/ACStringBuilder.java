// Stand-in for the consent SDK's Google Additional Consent string builder: "1~" followed by the
// sorted vendor ids joined with ".", saved in the default SharedPreferences (IABTCF_AddtlConsent).
package com.zentatix.lib.tciab.consent.implementation.v2.builders;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Set;
import java.util.TreeSet;

public final class ACStringBuilder {
    private ACStringBuilder() {
    }

    public static String buildAndSaveACString(Set<Integer> vendors, Context context) {
        StringBuilder sb = new StringBuilder("1~");
        boolean first = true;
        for (Integer id : new TreeSet<>(vendors)) {
            if (!first) {
                sb.append('.');
            }
            sb.append(id);
            first = false;
        }
        String ac = sb.toString();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_AddtlConsent", ac).apply();
        return ac;
    }
}
