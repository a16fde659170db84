// Stand-in for the consent SDK's IAB TCF v2 core string builder: encodes the core segment of the
// TC string (fields and bit widths of the TCF v2 spec, vendor sections as bit fields, no publisher
// restrictions) in base64url, and saves it with the purpose consents in the default
// SharedPreferences under the IABTCF_* keys.
package com.zentatix.lib.tciab.consent.implementation.v2.builders;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class CoreStringBuilder {
    private final Context context;
    private int vendorListVersion;
    private Date created = new Date();
    private Date lastUpdated = new Date();
    private int vendorConsentMaxId;
    private int vendorLiMaxId;
    private Set<Integer> purposesConsent = new HashSet<>();
    private Set<Integer> purposesLi = new HashSet<>();
    private Set<Integer> vendorConsents = new HashSet<>();
    private Set<Integer> vendorLis = new HashSet<>();
    private Set<Integer> specialFeatures = new HashSet<>();
    private int cmpId;
    private int cmpVersion;
    private int serviceSpecific;
    private int tcfPolicyVersion;
    private String consentLanguage = "EN";
    private String publisherCC = "EN";
    private int consentScreen;

    public CoreStringBuilder(Context context) {
        this.context = context;
    }

    public void withVendorListVersion(int v) { vendorListVersion = v; }
    public void withConsentRecordCreatedOn(Date d) { created = d; }
    public void withConsentRecordLastUpdatedOn(Date d) { lastUpdated = d; }
    public void withVendorConsentSectionMaxVendorId(int v) { vendorConsentMaxId = v; }
    public void withVendorLegitimateInterestSectionMaxVendorId(int v) { vendorLiMaxId = v; }
    public void withPurposesConsent(Set<Integer> s) { purposesConsent = s; }
    public void withPurposesLITransparency(Set<Integer> s) { purposesLi = s; }
    public void withVendorConsentSectionBitField(Set<Integer> s) { vendorConsents = s; }
    public void withVendorLegitimateInterestSectionBitField(Set<Integer> s) { vendorLis = s; }
    public void withSpecialFeatureOptInts(Set<Integer> s) { specialFeatures = s; }
    public void withCmpID(int v) { cmpId = v; }
    public void isServiceSpecific(int v) { serviceSpecific = v; }
    public void withTcfPolicyVersion(int v) { tcfPolicyVersion = v; }
    public void withCmpVersion(int v) { cmpVersion = v; }
    public void withConsentLanguage(String s) { consentLanguage = s.toUpperCase(); }
    public void withPublisherCC(String s) { publisherCC = s.toUpperCase(); }
    public void withConsentScreenID(int v) { consentScreen = v; }

    /**
     * Encodes the core string; it is saved only when the consent module is initialized.
     */
    public String build(Boolean save) {
        StringBuilder bits = new StringBuilder();
        put(bits, 2, 6);
        put(bits, created.getTime() / 100, 36);
        put(bits, lastUpdated.getTime() / 100, 36);
        put(bits, cmpId, 12);
        put(bits, cmpVersion, 12);
        put(bits, consentScreen, 6);
        putLetters(bits, consentLanguage);
        put(bits, vendorListVersion, 12);
        put(bits, tcfPolicyVersion, 6);
        put(bits, serviceSpecific, 1);
        // Under TCF v2 this bit is UseNonStandardStacks, and this stub always writes 0 for it.
        put(bits, 0, 1);
        putField(bits, specialFeatures, 12);
        putField(bits, purposesConsent, 24);
        putField(bits, purposesLi, 24);
        // This is the PurposeOneTreatment bit of the TCF v2 core segment, which this stub always
        // writes as 0.
        put(bits, 0, 1);
        putLetters(bits, publisherCC);
        put(bits, vendorConsentMaxId, 16);
        // This is IsRangeEncoding of the TCF v2 vendor consent section, always 0 here, so vendors
        // are written as a bit field of vendorConsentMaxId bits and never in the spec's range
        // form.
        put(bits, 0, 1);
        putField(bits, vendorConsents, vendorConsentMaxId);
        put(bits, vendorLiMaxId, 16);
        put(bits, 0, 1);
        putField(bits, vendorLis, vendorLiMaxId);
        // NumPubRestrictions takes 12 bits in TCF v2 and is always 0 here, so no publisher
        // restrictions are encoded.
        put(bits, 0, 12);
        while (bits.length() % 8 != 0) {
            bits.append('0');
        }
        byte[] bytes = new byte[bits.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        String tcString = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        if (save != null && save && context != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("IABTCF_TCString", tcString);
            // This stub stores gdprApplies as 1 on every save and has no setter for it.
            editor.putInt("IABTCF_gdprApplies", 1);
            editor.putInt("IABTCF_PolicyVersion", tcfPolicyVersion);
            editor.putString("IABTCF_PurposeConsents", fieldString(purposesConsent, 24));
            editor.putString("IABTCF_PurposeLegitimateInterests", fieldString(purposesLi, 24));
            editor.putString("IABTCF_VendorConsents", fieldString(vendorConsents, vendorConsentMaxId));
            editor.putString("IABTCF_VendorLegitimateInterests", fieldString(vendorLis, vendorLiMaxId));
            editor.putString("IABTCF_SpecialFeaturesOptIns", fieldString(specialFeatures, 12));
            editor.apply();
        }
        return tcString;
    }

    private static void put(StringBuilder bits, long value, int width) {
        for (int i = width - 1; i >= 0; i--) {
            bits.append(((value >> i) & 1L) == 1L ? '1' : '0');
        }
    }

    private static void putLetters(StringBuilder bits, String letters) {
        String s = (letters + "AA").substring(0, 2);
        put(bits, Math.max(0, s.charAt(0) - 'A'), 6);
        put(bits, Math.max(0, s.charAt(1) - 'A'), 6);
    }

    private static void putField(StringBuilder bits, Set<Integer> ids, int width) {
        bits.append(fieldString(ids, width));
    }

    private static String fieldString(Set<Integer> ids, int width) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= width; i++) {
            sb.append(ids.contains(i) ? '1' : '0');
        }
        return sb.toString();
    }
}
