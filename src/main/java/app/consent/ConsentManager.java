/*
 * Keeps a single consent state for a privacy module on an Android app and turns the user's privacy
 * choices into stored values, tracking on or off, and consent beacons. Setup loads config,
 * registers the vendor lists, then restores any saved choices. A save then runs through these
 * steps in order: build a per-key map from the action, write the choices and consent level,
 * optionally build the consent strings, then send a beacon that reads back what was just stored.
 * Most state lives in Storage under fixed keys: one list key per prefix, one entry per saved item,
 * plus PRIVACY_CONSENT and TIMESTAMP. Restore, expiry and reset read those keys back.
 */
package app.consent;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.zentatix.lib.tciab.consent.TCCMPStorage;
import com.zentatix.lib.tciab.consent.implementation.v2.builders.ACStringBuilder;
import com.zentatix.lib.tciab.consent.implementation.v2.builders.CoreStringBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import core.Storage;

/**
 * Single instance reached through getInstance; it also implements HitSender's consent listener
 * with no-op callbacks.
 */
public class ConsentManager implements core.HitSender.ConsentListener {

    // Constants
    public static final int NONE = 0;

    // Private
    private com.zentatix.lib.j_2 tagStorage;
    /* package */ boolean consentExpired;
    /* package */ Context context;
    /**
     * In-memory tracking state, moved between WAITING_FOR_CONSENT, ENABLED and DISABLED by
     * restore, expiry, enable, disable and reset.
     */
    private core.ConsentState consentState;
    /**
     * Told about updates and resets when non-null; no setter appears in this class, so every call
     * site checks it for null.
     */
    private ConsentCallback callback;
    private int siteId;
    /**
     * Sent as id_privacy in each beacon header, next to siteId as site.
     */
    private int privacyId;
    private String sdkId;
    /**
     * Replaced with a fresh map by every computeConsentLevel call; computeChoice fills it and the
     * whole map is then written to Storage in one call.
     */
    private HashMap<String, String> savedChoices;
    private boolean cmpEnabled;
    /**
     * Placeholder version; buildHeaderJson replaces it with the privacy config version the first
     * time that config is present, after which it no longer equals "001" and stays fixed.
     */
    public String version = "001";
    private static volatile ConsentManager instance;
    public int attemptCount = 0;
    public int hitCount = 0;
    public Boolean cmpSdkFound = false;
    public Boolean initialized = false;
    public int defaultVendorListVersion = 0;
    public boolean hasConsent = false;
    public String consentLanguage = null;
    public Boolean firstVisit = true;
    private String privacyUrl = "https://privacy.trustcommander.net/privacy-consent/?tc_firsttime=1";
    /**
     * Zero means the caller never set a duration, so checkConsentExpiry keeps its default window.
     */
    private float consentDurationMonths = 0;
    /**
     * Set after each saveConsent and cleared by resetConsent.
     */
    private AtomicBoolean consentSaved = new AtomicBoolean(false);

    /**
     * Private so that instances come only from getInstance.
     */
    private ConsentManager(){
        core.Logger2.getInstance().log("Commanders Act Privacy module init with version: 4.10.6", 4);

        // Loads the CMP storage class by name; when it is missing cmpSdkFound stays false, and
        // configureVendorLists and commitConsent then skip every call into that library.
        try {
            Class.forName("com.zentatix.lib.tciab.consent.TCCMPStorage");
            cmpSdkFound = true;
        } catch (ClassNotFoundException ignored) {
        }
    }

    // Lazy loading
    public static ConsentManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    instance = new ConsentManager();
                }
            }
        }

        return instance;
    }

    // SETUP
    public void initialize(int tcId, int pId, Context appContext) {

        // Uses config id 0 and no tag storage.
        initializeWithStorage(tcId, pId, 0, appContext, null);

    }

    public void initializeWithStorage(int tcId, int pId, int configId, Context appContext, com.zentatix.lib.j_2 zentaTixStorage){

        setup(tcId,pId, configId, appContext, zentaTixStorage);
        // Runs after setup has restored the saved consent, so an expired consent overrides the
        // restored state with WAITING_FOR_CONSENT and asks for the privacy center again.
        checkConsentExpiry();

    }

    /**
     * Order matters here: context must be assigned before any Storage or config call, and
     * restoreSavedConsent runs last because it needs both context and tagStorage.
     */
    private void setup(int tcId, int pId, int configId, Context appContext, com.zentatix.lib.j_2 zentaTixStorage) {

        new core.ContextHolder(appContext);
        siteId = tcId;
        privacyId = pId;
        tagStorage = zentaTixStorage;
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold on to an activity.
        context = appContext.getApplicationContext();
        // Read before the config load; an empty value marks a first run, which sets the display
        // flag to "1" below.
        String shouldDisplay = Storage.read("TCShouldDisplayPrivacyCenter", context);

        core.ConfigStore.getInstance().load(tcId, configId, context);
        // Needs the config store loaded and context set, because it passes context to the CMP
        // library.
        configureVendorLists();

        if (shouldDisplay.isEmpty()) {
            Storage.write("TCShouldDisplayPrivacyCenter", "1", context);

        }

        restoreSavedConsent();

    }


    /**
     * With no CMP library, no list is registered. The Google ATP list is registered only when
     * isCmpEnabled is also true.
     */
    private void configureVendorLists() {
        // Registers the vendor-list and google-atp-list configurations.
        if (cmpSdkFound) {
            TCCMPStorage.setCMPSDKID(context);

            core.ConfigStore.getInstance().registerList("vendor-list", "vendorListVersion", "https://cdn.trustcommander.net/iab-v2/vendor-list.json");

            if (isCmpEnabled()) {
                core.ConfigStore.getInstance().registerList("google-atp-list", "updated_at", "https://cdn.trustcommander.net/iab-v2/google-atp-list.json");

            }
        }
    }


    // CONSENT HANDLER
    public ConsentHandler getHandler() {
        return null;
    }

    public void setConsentDuration(float months) {
        consentDurationMonths = months;
    }


    public void setSdkId(String newSdkId) {
        sdkId = newSdkId;
    }


    /**
     * Package-private final step of every save. It returns early without a context, and the
     * consent map may be empty, in which case everything is stored as refused.
     */
    void commitConsent(Map<String, String> consent, String actionString) {

        // Returns before anything is written or sent when setup has not supplied a context.
        if(!checkContext()) return;

        // Check if key of consent map is in the standard format
        validateCategoryKeys(consent);

        // save before send
        applyConsentMap(consent);

        // The consent string is built only when the CMP library exists; after this the display
        // flag is set to "0" and a beacon with action "2" is sent. That beacon reads
        // PRIVACY_CONSENT back, so it must come after applyConsentMap has written it.
        if(cmpSdkFound && consent != null ) {
            applyCategoryChoices(consent);
        }

        // Consent has been saved, the privacy center no longer needs to be displayed
        Storage.write("TCShouldDisplayPrivacyCenter", "0", context);

        // Consent Hit
        sendConsentHit("2", actionString);


    }

    /**
     * Builds the stored map from the on-screen results and the chosen action, then commits it. The
     * source picks the beacon type: a Popup gives banner_button and anything else, including null,
     * gives pc_save.
     */
    public void saveConsent(Map<String, String> results, ConsentSource src, ConsentAction action) {
        Map<String, String> consent = new HashMap<>();
        String actionString;

        if (src != null && src.equals(ConsentSource.Popup)) {
            actionString = "banner_button";
        } else {
            actionString = "pc_save";
        }

        // Any action other than RefuseAll or AcceptAll, null included, is handled as a Save of the
        // given values.
        if (action == null || ((!action.equals(ConsentAction.RefuseAll) && (!action.equals(ConsentAction.AcceptAll))))) {
            action = ConsentAction.Save;
        }

        switch (action) {
            case RefuseAll:
                consent = buildRefuseAllMap(results);
                break;

            case AcceptAll:
                consent = buildAcceptAllMap(results);
                break;

            case Save:
                consent = buildSaveMap(results);
                break;
        }

        commitConsent(consent, actionString);

        consentSaved.set(true);
    }

    /**
     * A null result map counts as refuse-all; buildRefuseAllMap then returns an empty map, which
     * commitConsent stores as refused.
     */
    public void saveFromPrivacyCenter(Map<String, String> results) {

        ConsentAction action = null;
        if (results == null) {
            action = ConsentAction.RefuseAll;
        } else {
            action = ConsentAction.Save;
        }
        saveConsent(results, ConsentSource.PrivacyCenter, action);

    }

    /**
     * Keeps accepted and refused values as given and turns any other non-mandatory value into
     * refused. Mandatory values are resolved by the flag below.
     */
    private Map<String, String> buildSaveMap(Map<String, String> results) {
        Map<String, String> consent = new HashMap<>();
        boolean onlyMandatoryAccepted = false;

        // The flag is set when some value is mandatory and none is accepted. Example:
        // {CAT_1:mandatory, CAT_2:refused} turns CAT_1 into the mandatory-accept value, while
        // {CAT_1:mandatory, CAT_2:accepted} turns CAT_1 into accepted.
        if (results != null && results.size() > 0) {


            // if mandatory only
            if (results.containsValue(ConsentValue.TC_CONSENT_MANDATORY.toString()) && !results.containsValue(ConsentValue.TC_CONSENT_ACCEPTED.toString())) {
                onlyMandatoryAccepted = true;
            }

            for (String key : results.keySet()) {
                // Each value is dereferenced, so a null value in results throws a
                // NullPointerException here.
                if (results.get(key).equals(ConsentValue.TC_CONSENT_MANDATORY.toString())) {

                    ConsentValue mandatoryAction = onlyMandatoryAccepted ? ConsentValue.TC_CONSENT_MANDATORY_ACCEPT : ConsentValue.TC_CONSENT_ACCEPTED;
                    consent.put(key, mandatoryAction.toString());
                } else {
                    String action = ((results.get(key).equals(ConsentValue.TC_CONSENT_REFUSED.toString())) || (results.get(key).equals(ConsentValue.TC_CONSENT_ACCEPTED.toString()))) ?
                            results.get(key) : ConsentValue.TC_CONSENT_REFUSED.toString();
                    consent.put(key, action);
                }
            }
        }
        return consent;
    }

    /**
     * Mandatory entries stay mandatory and every other key becomes refused; null or empty input
     * gives an empty map.
     */
    private Map<String, String> buildRefuseAllMap(Map<String, String> results) {
        Map<String, String> consent = new HashMap<>();

        if (results != null && !results.isEmpty()) {
            // put REFUSE for all keys that are not mandatory

            for (String key : results.keySet()) {
                String value = results.get(key);

                ConsentValue action = (value.equals(ConsentValue.TC_CONSENT_MANDATORY.toString()) ? ConsentValue.TC_CONSENT_MANDATORY : ConsentValue.TC_CONSENT_REFUSED);
                consent.put(key, action.toString());
            }
        }
        return consent;
    }

    /**
     * Every key given is marked accepted, mandatory ones included.
     */
    private Map<String, String> buildAcceptAllMap(Map<String, String> results) {
        Map<String, String> consent = new HashMap<>();

        if (results != null && !results.isEmpty()) {
            // put ACCEPTED for all keys
            for (String key : results.keySet()) {
                consent.put(key, ConsentValue.TC_CONSENT_ACCEPTED.toString());
            }
        }
        return consent;
    }



    /**
     * Called only from buildConsentString, and only when isCmpEnabled is true.
     */
    private void saveAcString(Set<Integer> googleVendors) {
        ACStringBuilder.buildAndSaveACString(googleVendors, context);
    }

    /**
     * The view trackers send a "V" beacon whose type_action names the screen. They carry no
     * category or vendor lists because only banner_button and pc_save add them.
     */
    public void trackPrivacyCenterView() {

        if(!checkContext()) return;

        sendConsentHit("V", "pc");
    }

    public void trackBannerView() {

        if(!checkContext()) return;

        sendConsentHit("V", "banner");
    }

    public void trackPcVendorsView() {

        if(!checkContext()) return;

        sendConsentHit("V", "pc_vendors");
    }

    /**
     * Sends exactly the same beacon as trackPrivacyCenterView.
     */
    @Deprecated
    public void trackPrivacyCenterDisplay() {

        if(!checkContext()) return;

        sendConsentHit("V", "pc");
    }


    /**
     * Logs at level 6 and reports false when setup has not run, letting public entry points return
     * quietly.
     */
    private Boolean checkContext() {
        if (context == null) {
            core.Logger2.getInstance().log("Application context is needed for the Privacy module to work properly. Please call setSiteIDAppContext first.", 6);
            return false;
        }
        return true;
    }




    /**
     * Collects the consent choices of the keys starting with the given prefix, records them
     * in the saved choices and returns the strongest choice found.
     */
    ConsentValue computeChoice(Map<String, String> selection, String catKey) {

        // Precondition: savedChoices must already exist; computeConsentLevel creates it before
        // calling this.
        boolean acceptedValueFound = false;
        boolean mandatoryValueFound = false;
        boolean mandatoryAcceptValueFound = false;
        // Stays refused unless some matching key carries "1", "2" or "3".
        ConsentValue returnValue = ConsentValue.TC_CONSENT_REFUSED;
        // Lists each matching key once; the list is later joined into the per-prefix list key.
        ArrayList<String> keysDone = new ArrayList<>();

        if (selection != null && !selection.isEmpty()) {

            for (Map.Entry<String, String> entry : selection.entrySet()) {

                String key = entry.getKey();
                String value = entry.getValue();

                if (key == null || value == null) {
                    continue;
                }

                // Plain prefix match, so a key outside the four known prefixes is never stored by
                // any call.
                if (key.startsWith(catKey)) {

                    if (!keysDone.contains(key)) {
                        keysDone.add(key);
                    }

                    switch (value) {
                        case "1":
                            acceptedValueFound = true;
                            value = "1";
                            break;

                        case "2":
                            mandatoryValueFound = true;
                            value = "2";
                            break;

                        // "3" is stored as "2" and also written back into the caller's map. That
                        // same map is later mirrored to tag storage and passed to the callback, so
                        // those see "2"; only the flag remembers the original "3".
                        case "3":
                            mandatoryAcceptValueFound = true;
                            selection.put(key, "2");
                            value = "2";
                            break;

                        default:
                            value = ConsentValue.TC_CONSENT_REFUSED.toString();
                            break;
                    }
                    // Values other than "1", "2" and "3" are stored as the refused value.
                    savedChoices.put(key, value);

                }
            }
        }


        // Remember which keys were saved for this prefix
        if (keysDone.size() > 0) {
            // Joins the keys with a trailing separator. For example, CAT_1 then CAT_4 gives
            // "PRIVACY_CAT_1;PRIVACY_CAT_4;", which getSavedItemIds and getSavedValues split
            // again.
            StringBuilder valueChunk = new StringBuilder();

            for (String keyEndDone : keysDone) {
                valueChunk.append(keyEndDone);
                valueChunk.append(";");
            }

            // Only these four prefixes have a list key; any other prefix still records its item
            // values but no list.
            if (catKey.equals("PRIVACY_CAT_")) {
                savedChoices.put("SAVED_CATEGORIES", valueChunk.toString());
            } else if (catKey.equals("PRIVACY_VEN_")) {
                savedChoices.put("SAVED_VENDORS", valueChunk.toString());
            } else if (catKey.equals("PRIVACY_FEAT_")) {
                savedChoices.put("SAVED_FEATURES", valueChunk.toString());
            } else if (catKey.equals("acm_")) {
                savedChoices.put("SAVED_GOOGLE_VENDORS", valueChunk.toString());
            }
        }

        // Order of strength: accepted, then mandatory-accept, then mandatory, then refused. For
        // example, the values "2" and "3" give mandatory-accept, and adding one "1" gives
        // accepted.
        if (acceptedValueFound) {

            returnValue = ConsentValue.TC_CONSENT_ACCEPTED;

        } else if (mandatoryAcceptValueFound) {

            returnValue = ConsentValue.TC_CONSENT_MANDATORY_ACCEPT;

        } else if (mandatoryValueFound) {

            returnValue = ConsentValue.TC_CONSENT_MANDATORY;

        }
        return returnValue;
    }


    /**
     * Reduces the stored level to the beacon's "1" or "0": "1" and "3" give "1", anything else
     * gives "0".
     */
    private String getConsentCode() {
        String consent = Storage.read("PRIVACY_CONSENT", context);
        if (consent != null) {
            if (consent.equals("3") || consent.equals("1")) {
                return "1";
            } else {
                return "0";
            }
        }
        return "0";
    }

    @Override
    public void onConsentHit(String URL, String errorReason) {
        // Do nothing, required by the interface.
    }

    @Override
    public void onConsentEvent(String action, String message) {
        // Do nothing, required by the interface.
    }

    /**
     * Resets the consent state when the saved consent is older than the consent duration.
     */
    void checkConsentExpiry() {
        // Cleared at the start of every check, so it only describes the latest run.
        consentExpired = false;
        String timestamp = Storage.read("TIMESTAMP", context);
        // An empty timestamp means nothing has been saved yet, or a reset cleared it, so nothing
        // can expire.
        if (!timestamp.equals("")) {
            long currentTime = System.currentTimeMillis();
            long consentTime = Long.parseLong(timestamp);
            // Default window in milliseconds, used when neither a duration nor a config value is
            // available.
            long storageTime = 34128000000L;
            // A set duration is turned into milliseconds as months times 2.628E9; for example, 6
            // months gives 15,768,000,000 ms.
            if (consentDurationMonths != 0) {
                storageTime = (long) (consentDurationMonths*2.628E09F);
            }
            try {
                // A privacy config with information.consentDurationInMonths wins over both values
                // above. If that JSON path is missing, the JSONException leaves the earlier window
                // in place.
                core.PrivacyConfig configInfos = core.ConfigStore.getInstance().getConfig("privacy");
                if (configInfos != null) {
                    JSONObject privacyJson = new JSONObject(configInfos.getContent());
                    JSONObject information = privacyJson.getJSONObject("information");
                    storageTime = information.getLong("consentDurationInMonths") * 2628000000L;
                }

            } catch (JSONException e) {
                // Do nothing, default value has already been set
            }
            // Expired when more time has passed since the last save than the window allows. The
            // check does not disable hit sending; it only resets the state, shows the privacy
            // center again and calls onConsentReset.
            consentExpired = (currentTime - consentTime) > storageTime;
            if (consentExpired) {
                consentState = core.ConsentState.WAITING_FOR_CONSENT;
                Storage.write("TCShouldDisplayPrivacyCenter", "1", context);
                if (callback != null ) {
                    callback.onConsentReset();
                }
            }
        }
    }


    /**
     * Only logs keys outside the acm_, PRIVACY_CAT_, PRIVACY_VEN_ and PRIVACY_FEAT_ prefixes; they
     * stay in the map and are ignored later by prefix matching.
     */
    void validateCategoryKeys(Map<String, String> consent) {
        // build string to check the categories keys
        if (consent != null) {
            for (Map.Entry catEntry: consent.entrySet()) {
                String cat = (String)catEntry.getKey();
                if (cat != null && (!cat.startsWith("acm_") && !cat.startsWith("PRIVACY_CAT_") && !cat.startsWith("PRIVACY_VEN_") && !cat.startsWith("PRIVACY_FEAT_"))) {
                    core.Logger2.getInstance().log("Error in category format, it should start with eitherPRIVACY_CAT_ or PRIVACY_VEN_. Received: "+cat+"/"+(String)catEntry.getValue(), 6);
                }
            }
        }
    }

    /**
     * Rebuilds every saved item key from the four list keys, in the order categories, features,
     * vendors, Google vendors. Duplicates are not removed.
     */
    static List<String> getSavedItemIds(Context context) {

        List<String> resultKeys = new ArrayList<>();

        // CATEGORIES
        String vendorKeysDone;
        String[] splittedDone;

        String savedCategories = Storage.read("SAVED_CATEGORIES", context);
        if (!savedCategories.equals("")) {
            vendorKeysDone = savedCategories;
            splittedDone = vendorKeysDone.split(";");
            // split drops the trailing empty piece, so "PRIVACY_CAT_1;PRIVACY_CAT_4;" yields the
            // two keys.
            for (String process : splittedDone) {
                if (!process.equals(";")) {
                    resultKeys.add(process);
                }
            }
        }

        //SPECIAL FEATURES
        String savedFeatures = Storage.read("SAVED_FEATURES", context);
        if (!savedFeatures.equals("")) {
            vendorKeysDone = savedFeatures;
            splittedDone = vendorKeysDone.split(";");
            for (String process : splittedDone) {
                if (!process.equals(";")) {
                    resultKeys.add(process);
                }
            }
        }

        // VENDORS
        String savedVendors = Storage.read("SAVED_VENDORS", context);
        if (!savedVendors.equals("")) {
            vendorKeysDone = savedVendors;
            splittedDone = vendorKeysDone.split(";");
            for (String process : splittedDone) {
                if (!process.equals(";")) {
                    resultKeys.add(process);
                }
            }
        }

        // GOOGLE VENDORS
        String savedGoogleVendors = Storage.read("SAVED_GOOGLE_VENDORS", context);
        if (!savedGoogleVendors.equals("")) {
            vendorKeysDone = savedGoogleVendors;
            splittedDone = vendorKeysDone.split(";");

            for (String process : splittedDone) {
                if (!process.equals(";")) {
                    resultKeys.add(process);
                }
            }
        }
        return resultKeys;
    }


    /**
     * Mirrors the category, vendor and feature choices into the tag storage as "0" or "1".
     */
    void syncTagStorage(Map<String, String> consent) {
        //For each cat
        for (Map.Entry catEntry : consent.entrySet()) {
            // Raw entries are cast to String, so any non-String key or value would throw a
            // ClassCastException here.
            String cat = (String) catEntry.getKey();
            String value = (String) catEntry.getValue();

            // acm_ keys are left out here, while restoreSavedConsent mirrors every saved key
            // including them.
            if (cat != null && value != null && (cat.startsWith("PRIVACY_CAT_") || cat.startsWith("PRIVACY_VEN_") || cat.startsWith("PRIVACY_FEAT_"))) {
                // Anything other than "0" is stored as "1", so mandatory "2" also counts as
                // granted in the tag storage.
                tagStorage.b(cat, value.equals("0") ? "0" : "1");
            }
        }
    }


    /**
     * Works out the level and saves the per-item choices, switches tracking on or off, stamps the
     * save time used by checkConsentExpiry, mirrors to tag storage, then calls the callback.
     */
    void applyConsentMap(Map<String, String> consent) {

        // This call writes savedChoices to Storage, and the buildConsentQuery that enableConsent
        // runs reads those entries back, so it must come first.
        ConsentValue newState = computeConsentLevel(consent);
        if (newState != ConsentValue.TC_CONSENT_REFUSED) {
            enableConsent(newState);
        } else {
            disableConsent();
        }

        saveTimestamp();

        // Update external Tag Commander Storage
        if (tagStorage != null && consent != null) {
            syncTagStorage(consent);
        }

        if (callback != null) {
            callback.onConsentUpdated(consent);
        }

        saveTimestamp();
    }

    /**
     * Only values equal to "1" count. Suffixes go through Integer.parseInt, so a non-numeric
     * suffix throws a NumberFormatException out of commitConsent.
     */
    void applyCategoryChoices(Map<String, String> newMap) {

        Set<Integer> consentVendors = new HashSet<>();
        Set<Integer> consentOneVendors = new HashSet<>();
        // Legitimate interest vendors are the consent vendors
        Set<Integer> legitiVendors = consentVendors;
        // Purposes with legitimate interest are the consented purposes minus purpose 1. The
        // legitimate-interest vendor set is the consent vendor set itself.
        Set<Integer> purposesConsent = new HashSet<>();
        Set<Integer> purposesLi = new HashSet<>();
        Set<Integer> specialFeatures = new HashSet<>();


        for (String key : newMap.keySet()) {

            if (newMap.get(key) != null && newMap.get(key).equals("1")) {

                if (key.startsWith("PRIVACY_VEN_")) {
                    int cleanVendorId = Integer.parseInt(key.replace("PRIVACY_VEN_", ""));
                    // Only odd ids above requestCodeLow count, and they map to (id -
                    // requestCodeLow + 1) / 2. The first odd id above the base gives 1 and each
                    // next odd id goes up by one.
                    if (cleanVendorId % 2 == 1 && cleanVendorId > RequestCodes.requestCodeLow) {
                        consentVendors.add((cleanVendorId - RequestCodes.requestCodeLow + 1) / 2);
                    }
                } else if (key.startsWith("acm_")) {
                    // Google vendor ids are taken as they are, with no offset.
                    consentOneVendors.add(Integer.parseInt(key.replace("acm_", "")));

                } else if (key.startsWith("PRIVACY_CAT_")) {
                    // Category ids use the same odd-id rule, with requestCodeMid as the base, to
                    // give purpose numbers.
                    int catId = Integer.parseInt(key.replace("PRIVACY_CAT_", ""));
                    if (catId % 2 == 1 && catId > RequestCodes.requestCodeMid) {
                        int purpose = (catId - RequestCodes.requestCodeMid + 1) / 2;
                        purposesConsent.add(purpose);
                        if (purpose != 1) {
                            purposesLi.add(purpose);
                        }
                    }
                } else if (key.startsWith("PRIVACY_FEAT_")) {

                    // Special features are found only by subtracting requestCodeHigh, with no
                    // parity check.
                    int specialFeature = Integer.parseInt(key.replace("PRIVACY_FEAT_", "")) - RequestCodes.requestCodeHigh;
                    specialFeatures.add(specialFeature);
                }
            }
        }

        buildConsentString(consentVendors, consentOneVendors, legitiVendors, purposesConsent, purposesLi, specialFeatures);
    }

    /**
     * Fills the core string builder from the sets and the config, then builds it. The AC string
     * for Google vendors follows when isCmpEnabled is true.
     */
    void buildConsentString(Set<Integer> consentVendors, Set<Integer> consentOneVendors, Set<Integer> legitiVendors,
                            Set<Integer> purposesConsent, Set<Integer> purposesLi, Set<Integer> specialFeatures) {


        // Builds the core consent string as defined by IAB specs
        CoreStringBuilder builder = new CoreStringBuilder(context);

        // Add vendor list version
        int vendorListVersion = core.ConfigStore.getInstance().getConfig("vendor-list").version;

        // A vendor list version of 0, meaning none loaded, falls back to defaultVendorListVersion.
        builder.withVendorListVersion(vendorListVersion == 0 ? defaultVendorListVersion : vendorListVersion);

        // Hours, minutes and seconds are zeroed so the created and updated dates are the same
        // day-level value.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        builder.withConsentRecordCreatedOn(cal.getTime());
        builder.withConsentRecordLastUpdatedOn(cal.getTime());

        // An empty set gives a maximum vendor id of 0 instead of letting Collections.max throw.
        int maxVendorId = !consentVendors.isEmpty() ? Collections.max(consentVendors) : 0;
        int maxLegitiVendorId = !legitiVendors.isEmpty() ? Collections.max(legitiVendors) : 0;

        builder.withVendorConsentSectionMaxVendorId(maxVendorId);
        builder.withVendorLegitimateInterestSectionMaxVendorId(maxLegitiVendorId);

        builder.withPurposesConsent(purposesConsent);
        builder.withPurposesLITransparency(purposesLi);

        builder.withVendorConsentSectionBitField(consentVendors);
        builder.withVendorLegitimateInterestSectionBitField(legitiVendors);

        builder.withSpecialFeatureOptInts(specialFeatures);

        builder.withCmpID(90);

        builder.isServiceSpecific(1);
        builder.withTcfPolicyVersion(2);


        // Removing "4." and then the dots turns "4.10.6" into "10.6" and then "106", so the CMP
        // version is 106.
        int transformedVersion = Integer.parseInt("4.10.6".replace("4.", "").replace(".", ""));

        builder.withCmpVersion(transformedVersion);


        builder.withConsentLanguage("en");
        builder.withPublisherCC("en");
        builder.withConsentScreenID(1);

        // Language and country default to "en" and are replaced by consentLanguage when it is set;
        // the same value is used for both.
        if (consentLanguage != null) {

            builder.withConsentLanguage(consentLanguage);
            builder.withPublisherCC(consentLanguage);
        }

        // The initialized flag is passed on as it is.
        builder.build(initialized);

        // Build and save the AC string from the Google vendors
        if (isCmpEnabled()) {
            saveAcString(consentOneVendors);
        }

    }


    /**
     * Builds the query string of all saved consent choices.
     */
    String buildConsentQuery() {
        // Builds "&key=value" for each saved item from its stored value, e.g.
        // "&PRIVACY_CAT_1=1&PRIVACY_VEN_3=0"; with nothing saved it returns "".
        List<String> resultKeys = getSavedItemIds(context);
        StringBuilder flatConsent = new StringBuilder();
        String currentValue;

        for (String key : resultKeys) {
            currentValue = Storage.read(key, context);
            flatConsent.append("&");
            flatConsent.append(key);
            flatConsent.append("=");
            flatConsent.append(currentValue);
        }

        return flatConsent.toString();
    }

    /**
     * Runs computeChoice for each prefix, persists every choice, then settles one level for the
     * whole consent.
     */
    ConsentValue computeConsentLevel(Map<String, String> selection) {

        // Starting from an empty map keeps choices from an earlier save out of this write.
        savedChoices = new HashMap<>();

        ConsentValue catResult = computeChoice(selection, "PRIVACY_CAT_");
        ConsentValue vendorResult = computeChoice(selection, "PRIVACY_VEN_");
        ConsentValue oneVendorResult = computeChoice(selection, "acm_");
        ConsentValue featureResult = computeChoice(selection, "PRIVACY_FEAT_");

        // Choices are written before the level is decided, so the item entries and list keys are
        // updated even when the result is refused.
        Storage.writeAll(savedChoices, context, false);

        ArrayList<Integer> consentList = new ArrayList<>();
        consentList.add(vendorResult.getValue());
        consentList.add(oneVendorResult.getValue());
        consentList.add(featureResult.getValue());
        // Categories are left out of the maximum: if any vendor, Google vendor or feature result
        // has the accepted value, the result is accepted. Otherwise it follows the category
        // result, e.g. refused vendors with mandatory categories give mandatory.
        int computedConsent = Collections.max(consentList);


        if (computedConsent == ConsentValue.TC_CONSENT_ACCEPTED.getValue()) {
            return ConsentValue.TC_CONSENT_ACCEPTED;
        } else if (catResult.equals(ConsentValue.TC_CONSENT_REFUSED)) {
            return ConsentValue.TC_CONSENT_REFUSED;
        } else {
            return catResult;
        }
    }

    /**
     * Written twice per save by applyConsentMap; checkConsentExpiry measures the consent's age
     * from this value.
     */
    void saveTimestamp() {
        Storage.write("TIMESTAMP", String.valueOf(System.currentTimeMillis()), context);
    }

    /**
     * Sends a consent beacon to the privacy endpoint; errors are logged.
     */
    private void sendConsentHit(String actionName, String shareString) {

        try {

            String host = privacyUrl;

            // The header opens two JSON objects and leaves a trailing comma; the fields below are
            // appended as raw strings with no escaping, and the closing "}}" finishes both
            // objects.
            String URIPath = buildHeaderJson();

            // "V" and "C" go out as they are; any other action, such as "2" from commitConsent, is
            // replaced by the stored level mapped to "1" or "0".
            if (actionName.equals("V") || actionName.equals("C")) {

                URIPath += "\"privacy_action\":\"" + actionName + "\",";
            } else {
                String statusHit = getConsentCode();
                URIPath += "\"privacy_action\":\"" + statusHit + "\",";
            }

            // ADD DETAILED DATA FOR "save" or "banner_button" actions
            if (shareString.equals("banner_button") || shareString.equals("pc_save")) {


                // Only the categories and features with accepted or mandatory values, as
                // comma-joined ids, are listed.
                String savedCategories = getSavedValues("SAVED_CATEGORIES");
                String savedFeatures = getSavedValues("SAVED_FEATURES");

                // cat
                if (savedFeatures.equals("")) {
                    URIPath += "\"list_categories\":\"" + savedCategories + "\",";
                } else {
                    URIPath += "\"list_categories\":\"" + savedCategories + "," + savedFeatures + "\",";
                }

                // vendors
                URIPath += "\"list_vendors\":\"" + buildVendorList() + "\",";
            }
            URIPath += "\"type_action\":\"" + shareString + "\",";
            URIPath += "\"tcpid\":\"" + getSdkId() + "\",";
            URIPath += "\"tcua\":\"" + core.PlaceholderResolver.getInstance().resolve("#TC_USER_AGENT#") + "\"";

            // Closes the beacon and the outer object opened in buildHeaderJson.
            URIPath += "}}";

            core.HitSender.getInstance().send(host, URIPath, "Consent");


        } catch (Exception e) {
            // Any failure while building or sending, including a NullPointerException, is only
            // logged at level 7 and never reaches the caller.
            core.Logger2.getInstance().log("Error in encoding consent hit : " + e.getMessage(), 7);
        }
    }

    /**
     * Tries, in order: the tagStorage lookup and then the library lookup (only when a tag storage
     * exists), the placeholder resolver on the configured id, and finally the configured id
     * itself. Without a configured id it resolves #TC_SDK_ID#.
     */
    String getSdkId() {
        String sdkId = null;
        if (this.sdkId != null) {

            if(tagStorage!=null) {
                sdkId = tagStorage.f(this.sdkId);

                if(sdkId == null){
                    sdkId = com.zentatix.lib.f_2.l().j(this.sdkId);
                }
            }

            if (sdkId == null) {
                sdkId = core.PlaceholderResolver.getInstance().resolve(this.sdkId);
            }

            if (sdkId == null) {
                sdkId = this.sdkId;
            }
        }

        if (sdkId == null) {
            sdkId = core.PlaceholderResolver.getInstance().resolve("#TC_SDK_ID#");
        }

        return sdkId;

    }


    /**
     * Returns an unclosed JSON prefix that sendConsentHit must finish.
     */
    private String buildHeaderJson() {

        core.PrivacyConfig configInfos = core.ConfigStore.getInstance().getConfig("privacy");

        if (configInfos!=null && version.equals("001")) {
            version = configInfos.version + "";
        }

        String URIPath = "";
        URIPath += "{\"privacyBeacon\":{";
        // id_tc is always 0.
        URIPath += "\"id_tc\":\"" + NONE + "\",";
        URIPath += "\"id_privacy\":" + privacyId + ",";
        URIPath += "\"site\":" + siteId + ",";
        URIPath += "\"version\":\"" + version + "\",";
        return URIPath;
    }

    /**
     * Joins regular and Google vendor ids with a comma, leaving out the separator when either part
     * is empty.
     */
    private String buildVendorList() {
        String vndList = getSavedValues("SAVED_VENDORS");
        String acVendorList = getSavedValues("SAVED_GOOGLE_VENDORS");

        if (vndList.isEmpty()) {
            vndList = acVendorList;
        } else if (!acVendorList.isEmpty()) {
            vndList += "," + acVendorList;
        }
        return vndList;
    }

    /**
     * Reads a list key and keeps only items with the matching prefix and an accepted or mandatory
     * value. For example, "PRIVACY_CAT_1;PRIVACY_CAT_2;" with stored "1" and "0" gives "1".
     * Unknown list keys fall back to the category prefix.
     */
    String getSavedValues(String key) {

        String result = "";
        String savedPrefix = "PRIVACY_CAT_";

        if (key.equals("SAVED_VENDORS")) {
            savedPrefix = "PRIVACY_VEN_";
        } else if (key.equals("SAVED_GOOGLE_VENDORS")) {
            savedPrefix = "acm_";
        } else if (key.equals("SAVED_FEATURES")) {
            savedPrefix = "PRIVACY_FEAT_";
        }


        String savedChoices = Storage.read(key, context);

        String[] splittedKey = savedChoices.split(";");

        List<String> values = new ArrayList<>();

        for (String finalKey : splittedKey) {

            if (!finalKey.equals(";")) {

                String choiceValue = Storage.read(finalKey, context);
                if (finalKey.startsWith(savedPrefix) && isAcceptedValue(choiceValue)) {
                    // acm_ keys keep their prefix, while the other prefixes are stripped down to
                    // the bare id.
                    if (!savedPrefix.equals("acm_")) {
                        finalKey = finalKey.replace(savedPrefix, "");
                    }
                    values.add(finalKey);
                }
            }
        }


        int valuesLength = values.size();
        if (valuesLength > 0) {
            StringBuilder valueBuilder = new StringBuilder();
            for (int i = 0; i < valuesLength; i++) {
                valueBuilder.append(values.get(i));
                if (i < valuesLength - 1) {
                    valueBuilder.append(",");
                }
            }

            result = valueBuilder.toString();
        }
        return result;
    }


    /**
     * computeChoice stores "3" as "2", so saved items carry no mandatory-accept value for this
     * check to miss.
     */
    boolean isAcceptedValue(String value) {

        return (value.equals(ConsentValue.TC_CONSENT_ACCEPTED.toString()) || value.equals(ConsentValue.TC_CONSENT_MANDATORY.toString()));
    }

    /**
     * Turns hit sending off and stores "0" only on the first change to DISABLED; repeated calls do
     * nothing.
     */
    public void disableConsent() {

        if (this.consentState != core.ConsentState.DISABLED) {
            if(!checkContext()) return;

            this.consentState = core.ConsentState.DISABLED;

            core.HitSender.getInstance().disable();

            // Save consent in shared preferences
            Storage.write("PRIVACY_CONSENT", "0", context);
        }
    }

    /**
     * Hit sending is enabled with the saved-choice query only when the state changes to ENABLED.
     * If it is already enabled, the earlier query stays, and only the stored level below is
     * updated on every call.
     */
    public void enableConsent(ConsentValue consentType) {

        if (this.consentState != core.ConsentState.ENABLED) {
            if(!checkContext()) return;

            this.consentState = core.ConsentState.ENABLED;

            String query = buildConsentQuery();

            core.HitSender.getInstance().enable(query);
        }

        // Save consent in shared preferences
        Storage.write("PRIVACY_CONSENT", consentType.toString(), context);
    }

    /**
     * With no stored level the state waits for consent. Otherwise the saved items are reloaded,
     * mirrored to tag storage, and the stored level is applied again.
     */
    void restoreSavedConsent() {

        String savedConsent = Storage.read("PRIVACY_CONSENT", context);
        if (savedConsent.equals("")) {
            // No consent has been saved yet
            consentState = core.ConsentState.WAITING_FOR_CONSENT;
        } else {
            // CAT CONSENT RESTORE
            List<String> resultKeys = getSavedItemIds(context);
            // Items with an empty stored value, such as those cleared by resetConsent, are
            // skipped.
            Map<String, String> consent = new ArrayMap<>();

            String choice;
            for (String key : resultKeys) {

                choice = Storage.read(key, context);
                if (!choice.equals("")) {

                    consent.put(key, choice);

                    // Update the external storage if exists
                    if (tagStorage != null) {
                        tagStorage.b(key, choice.equals("0") ? "0" : "1");
                    }
                }
            }

            // Restore the main deposit and call callback
            switch (savedConsent) {

                // Each stored level code, "0" to "3", maps back to its enable or disable call.
                case "1":
                    enableConsent(ConsentValue.TC_CONSENT_ACCEPTED);
                    break;

                case "0":
                    disableConsent();
                    break;

                case "2":
                    enableConsent(ConsentValue.TC_CONSENT_MANDATORY);
                    break;

                case "3":
                    enableConsent(ConsentValue.TC_CONSENT_MANDATORY_ACCEPT);
                    break;

                // An unknown code leaves consentState as it was, but the callback below still
                // runs.
                default:
                    break;
            }

            // Notify the publisher
            if (callback != null) {
                callback.onConsentUpdated(consent);
            }
        }
    }


    /**
     * Forgets the saved consent: the saved choices and the consent level are cleared, the privacy
     * center is to be shown again and the callback is told.
     */
    public void resetConsent() {

        // Nothing is cleared without a context, since every write needs it.
        if(!checkContext()) return;

        // Item entries are cleared before the list keys because getSavedItemIds finds the items
        // through those lists.
        for (String key : getSavedItemIds(context)) {
            Storage.write(key, "", context);
        }
        Storage.write("SAVED_CATEGORIES", "", context);
        Storage.write("SAVED_FEATURES", "", context);
        Storage.write("SAVED_VENDORS", "", context);
        Storage.write("SAVED_GOOGLE_VENDORS", "", context);
        Storage.write("PRIVACY_CONSENT", "", context);
        Storage.write("TIMESTAMP", "", context);
        // Clearing TIMESTAMP also makes later expiry checks skip until the next save, and the
        // display flag asks for the privacy center again.
        Storage.write("TCShouldDisplayPrivacyCenter", "1", context);
        consentState = core.ConsentState.WAITING_FOR_CONSENT;
        consentSaved.set(false);

        if (callback != null) {
            callback.onConsentReset();
        }
    }

    public boolean isCmpEnabled() {
        return cmpEnabled;
    }
}
