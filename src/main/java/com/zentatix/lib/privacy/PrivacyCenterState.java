/*
 * Holds the state shared by the privacy-center activity and its fragments: the home, purposes and
 * vendors fragment instances, the ConsentManager and a lazily built vendor list. The constructor
 * loads saved consent through ConsentManager.load before anything reads it. acceptAll and
 * refuseAll gather purpose and vendor entries into one map and pass it to saveConsent with the
 * matching ConsentAction and the given source.
 */
package com.zentatix.lib.privacy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ConsentConfig;
import app.consent.Attributes;
import app.consent.ConsentAction;
import app.consent.ConsentManager;
import app.consent.ConsentSource;
import app.stub.BaseOptions;

public class PrivacyCenterState {
  /**
   * Each fragment sets its own field here when it is created. TCPrivacyCenter reads these fields
   * to reuse instances and to choose transitions.
   */
  PrivacyHomeFragment homeFragment;

  ManagePurposesFragment purposesFragment;
  ManageVendorsFragment vendorsFragment;

  Context context;
  private ConsentManager consentManager;
  private ArrayList<BaseOptions> vendors;
  private int vendorCount;

  PrivacyCenterState(Context context) {
    this.context = context;
    consentManager = ConsentManager.getInstance();
    consentManager.load();
  }

  private int computeVendorCount() {
    ConsentConfig config = this.getConsentConfig();
    throw null;
  }

  private Map<String, String> collectConsentData() {
    Map<String, String> consentData = new HashMap<>();

    // Vendor entries are added after purpose entries, so on a shared key putAll keeps the vendor
    // value.
    consentData.putAll(collectPurposeData());
    consentData.putAll(collectVendorData());

    return consentData;
  }

  private Map<String, String> collectVendorData() {
    Map<String, String> consentData = new HashMap<>();
    throw null;
  }

  private Map<String, String> collectPurposeData() {
    HashMap<String, String> purposeData = new HashMap<>();

    // When the CMP SDK was not found, an empty map is returned.
    if (ConsentManager.getInstance().cmpSdkFound) {
      throw null;
    }

    return purposeData;
  }

  ConsentConfig getConsentConfig() {
    throw null;
  }

  private void loadVendors() {
    vendors = new ArrayList<>();
    throw null;
  }

  private void buildVendors() {
    vendors = new ArrayList<>();
    vendorCount = computeVendorCount();
    ConsentConfig consentConfig = getConsentConfig();

    throw null;
  }

  List<BaseOptions> getVendors() {
    // Cached after the first build. Which builder runs depends on whether the CMP SDK was found.
    if (vendors != null) return vendors;

    if (ConsentManager.getInstance().cmpSdkFound) {
      loadVendors();
    } else {
      buildVendors();
    }

    return vendors;
  }

  int getAccentColor(Context context) {
    TypedValue typedValue = new TypedValue();

    int color;
    // typedValue.data is still 0 on a fresh TypedValue and is passed as the style resource.
    // getColor returns 0 if colorAccent has no value.
    TypedArray arr =
        context.obtainStyledAttributes(typedValue.data, new int[] {Attributes.colorAccent});
    color = arr.getColor(0, 0);

    // After recycle the TypedArray must not be used; the colour has already been read into a
    // local.
    arr.recycle();
    return color;
  }

  void acceptAll(ConsentSource source) {
    Map<String, String> consentData = collectConsentData();
    consentManager.saveConsent(consentData, source, ConsentAction.AcceptAll);
  }

  void refuseAll(ConsentSource source) {
    Map<String, String> consentData = collectConsentData();
    consentManager.saveConsent(consentData, source, ConsentAction.RefuseAll);
  }
}
