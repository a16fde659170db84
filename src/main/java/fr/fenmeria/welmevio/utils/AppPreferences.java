/*
 * Keeps the app's persisted settings, flags and small data lists in one private SharedPreferences
 * file named "PCK_PREF", reached through a lazily created shared instance. Callers must call init
 * with a Context before any other method, because init opens the file and creates the single
 * editor that every setter reuses. Each setter writes one key and commits at once, except the
 * correlation id, which uses apply. Getters return a fixed default for a missing key. Declaration
 * and check lists are stored as Gson JSON strings, and the parcours and seance collections as
 * string sets that are updated by copy, change and write-back.
 */
package fr.fenmeria.welmevio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import fr.fenmeria.welmevio.model.HistoDecla;
import fr.fenmeria.welmevio.model.ItemCheckList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class AppPreferences {

    /**
     * Set only by init and read again by refresh to reopen the same file.
     */
    private Context context;
    /**
     * Holds the shared object created by getInstance; the public constructor can still make
     * separate instances, and each one needs its own init.
     */
    private static AppPreferences instance;
    /**
     * Stays null until init or refresh runs, so any getter or setter called earlier throws a
     * NullPointerException.
     */
    private SharedPreferences prefs;
    /**
     * One editor is shared by every setter, and each put is committed right away, so no edits stay
     * pending on it between calls.
     */
    private SharedPreferences.Editor editor;


    /**
     * Synchronized so that concurrent first calls create only one instance; the instance it
     * returns has no file open until init is called on it.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * Each value below is the key stored in the file, so renaming one makes data already saved
     * under the old key unreadable.
     */
    private final String appPackageName = "PREF_LCL_APP_PKG_NAME";
    private final String appUri = "PREF_LCL_APP_URI";
    private final String checkId = "PREF_CHECK_ID";
    private final String acceptLoc = "PREF_ACCEPT_LOC";
    private final String sinistresList = "PREF_LIST_SINISTRES";
    private final String horairesPj = "PREF_HORAIRES_PJ";
    private final String declaList = "PREF_LIST_DECLA";
    private final String checkListMyCar = "PREF_CHECK_LIST_MY_CAR";
    private final String checkListMyHouse = "PREF_CHECK_LIST_MY_HOUSE";
    private final String checkListMyFamily = "PREF_CHECK_LIST_MY_FAMILY";

    private final String userId = "PREF_ID";
    private final String crCode = "PREF_CR";
    private final String correlationId = "PREF_CORRELATION_ID";
    private final String crName = "PREF_CR_NAME";
    private final String pckUrl = "PREF_PCK_URL";
    private final String pckMntLgl = "PREF_PCK_MNT_LGL";
    private final String pckTracking = "PREF_PCK_TRACKING";
    private final String pckFirstLaunch = "PREF_PCK_FIRST_LAUNCH";
    private final String pckIsFirstLaunch = "PREF_PCK_IS_FIRST_LAUNCH";
    private final String assuranceInfoPopupShowed = "PREF_PCK_ASSURANCE_INFO_POPUP_SHOWED";

    private final String photoPath = "PREF_PHOTO_PATH";
    private final String photoPosition = "PREF_PHOTO_POSITION";

    private final String tokenWsUrl = "PREF_LCL_TOKEN_WS_URL";
    private final String authentUrl = "PREF_LCL_AUTHENT_URL";
    private final String cguFromDialog = "PREF_CGU_FROM_DIALOG";
    private final String universeSanteInstructionsShown = "PREF_UNIVERSE_SANTE_INSTRUCTIONS_SHOWN";
    private final String showExplanationLocalize = "PREF_SHOW_EXPLANATION_LOCALIZE";
    private final String showEstimateDialog = "PREF_SHOW_ESTIMATE_DIALOG";
    private final String acceptedCguVersion = "PREF_ACCEPTED_CGU_VERSION";

    private final String parcoursFav = "PREF_PARCOURS_FAV";
    private final String parcoursEnCours = "PREF_PARCOURS_EN_COURS";
    private final String parcoursFinished = "PREF_PARCOURS_FINISHED";
    private final String parcoursFinished2 = "PREF_PARCOURS_FINISHED_2";
    private final String seanceFinished = "PREF_SEANCE_FINISHED";
    private final String dateReview = "PREF_DATE_REVIEW";

    private final String numberOfConnectionSante = "PREF_NUMBER_OF_CONNECTION_SANTE";
    private final String reviewTriggerSource = "PREF_REVIEW_TRIGGER_SOURCE";
    private final String reviewThankMessage = "PREF_REVIEW_THANK_MESSAGE";

    private final String isUserLoggedIn = "PREF_IS_USER_LOGGED_IN";

    public AppPreferences() {
    }

    /**
     * The key comes from AppConstants and is shared with setLongPref; 3 is returned until a value
     * is stored.
     */
    public long getLongPref() {
        return prefs.getLong(AppConstants.LONG_PREF_KEY, 3);
    }

    public void setNumberOfConnectionSante(int nbr) {
        // commit writes to disk synchronously on the calling thread before returning.
        editor.putInt(numberOfConnectionSante, nbr).commit();
    }

    public String getAuthentUrl() {
        return prefs.getString(authentUrl, "");
    }

    public void setPckUrl(String pckUrl1) {
        editor.putString(pckUrl, pckUrl1).commit();
    }

    public String getTokenWsUrl() {
        return prefs.getString(tokenWsUrl, "");
    }

    public void setReviewTriggerSource(String source) {
        editor.putString(reviewTriggerSource, source).commit();
    };


    public String getPckMntLgl() {
        return prefs.getString(pckMntLgl, "");
    }

    /**
     * Uses a literal key rather than a constant; getSettingDate reads the same literal with a null
     * default, so null means it was never set.
     */
    public void setSettingDate(String date){ editor.putString("settingDate", date).commit(); };

    public int getNumberOfConnectionSante() {
        return prefs.getInt(numberOfConnectionSante,0);
    }

    public void setSettingHours(String hours){ editor.putString("settingHours", hours).commit(); };

    public String getPckUrl() {
        return prefs.getString(pckUrl, "");
    }

    public void setShowEstimateDialog(boolean show) {
        editor.putBoolean(showEstimateDialog, show).commit();
    }

    public String getReviewTriggerSource() {
        return prefs.getString(reviewTriggerSource, "");
    };

    public void setShowExplanationLocalize(boolean show) {
        editor.putBoolean(showExplanationLocalize, show).commit();
    }

    /**
     * A null result means setSettingDate has never been called.
     */
    public String getSettingDate(){
        return  prefs.getString("settingDate", null);
    };

    public void setUniverseSanteInstructionsShown(boolean shown) {
        editor.putBoolean(universeSanteInstructionsShown, shown).commit();
    }

    public String getSettingHours(){
        return  prefs.getString("settingHours", null);
    };

    public void setReviewThankMessage(Boolean shown) {
        editor.putBoolean(reviewThankMessage, shown).commit();
    }

    /**
     * Defaults to true, so the dialog shows until setShowEstimateDialog(false) is stored.
     */
    public boolean isShowEstimateDialog() {
        return prefs.getBoolean(showEstimateDialog, true);
    }

    /**
     * Also defaults to true, unlike most flags here, which default to false.
     */
    public boolean isShowExplanationLocalize() {
        return prefs.getBoolean(showExplanationLocalize, true);
    }

    public boolean isUniverseSanteInstructionsShown() {
        return prefs.getBoolean(universeSanteInstructionsShown, false);
    }

    public Boolean getReviewThankMessage() {
        return prefs.getBoolean(reviewThankMessage, false);
    }

    /* -- Section:: GENERAL methods -- */

    /** Reopens the preference file, so values written by another instance are read afresh. */
    public void refresh() {
        prefs = context.getSharedPreferences("PCK_PREF", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Must run before any other method. It opens the file, creates the shared editor, forces the
     * stored authentication URL to a fixed value and marks the user as logged out.
     */
    public void init(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("PCK_PREF", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The equals test alone already covers the empty case, so the URL is rewritten whenever
        // the stored value differs from the fixed one.
        if(getPckUrl().isEmpty() || !getPckUrl().equals("https://authentnet.insurer.example/frontal-authent/")){
            setPckUrl("https://authentnet.insurer.example/frontal-authent/");
        }
        // Every init resets the logged-in flag, so a login state never carries over from one init
        // to the next.
        this.setUserLoggedIn(false);
    }

    public boolean isAssuranceInfoPopupShowed() {
        return prefs.getBoolean(assuranceInfoPopupShowed, false);
    }

    public boolean isPckIsFirstLaunch() {
        return prefs.getBoolean(pckIsFirstLaunch, false);
    }

    /**
     * An empty string counts as no check list, which matches how clearAll blanks the three keys.
     */
    public boolean hasCheckList() {
        return (!prefs.getString(checkListMyCar, "").isEmpty()
                || !prefs.getString(checkListMyHouse, "").isEmpty()
                || !prefs.getString(checkListMyFamily, "").isEmpty());
    }


    public boolean isAcceptLoc() {
        return prefs.getBoolean(acceptLoc, false);
    }

    /**
     * Defaults to true when the flag was never stored.
     */
    public boolean isCheckId() {
        return prefs.getBoolean(checkId, true);
    }

    public boolean isUserLoggedIn() {
        return prefs.getBoolean(isUserLoggedIn, false);
    }

    /**
     * The set is copied because the set returned by getStringSet must not be modified in place.
     * Removing an id that is absent changes nothing, but the set is still written back.
     */
    public void removeSeanceFinished(String seanceId) {
        Set<String> items = new HashSet<>(getSeanceFinished());
        items.remove(seanceId);
        editor.putStringSet(seanceFinished, items).commit();
    }

    public void removeParcoursEnCours(String parcoursId) {
        Set<String> items = new HashSet<>(getParcoursEnCours());
        items.remove(parcoursId);
        editor.putStringSet(parcoursEnCours, items).commit();
    }

    public void removeParcoursFav(String parcoursId) {
        Set<String> items = new HashSet<String>(getParcoursFav());
        items.remove(parcoursId);
        editor.putStringSet(parcoursFav, items).commit();
    }

    /**
     * Blanks seven string entries by storing "" rather than removing the keys, and string getters
     * return "" for these either way. Flags, string sets, URLs and the correlation id are left as
     * they are.
     */
    public void clearAll() {
        editor.putString(userId, "").commit();
        editor.putString(declaList, "").commit();
        editor.putString(sinistresList, "").commit();
        editor.putString(horairesPj, "").commit();
        editor.putString(checkListMyCar, "").commit();
        editor.putString(checkListMyHouse, "").commit();
        editor.putString(checkListMyFamily, "").commit();

    }

    public void clearDeclaList() {
        editor.putString(declaList, "").commit();
    }

    public void setAssuranceInfoPopupShowed(boolean assuranceInfoPopupShowed1) {
        editor.putBoolean(assuranceInfoPopupShowed, assuranceInfoPopupShowed1).commit();
    }

    /**
     * Because a set is stored, adding an id twice keeps a single entry.
     */
    public void addSeanceFinished(String seanceId) {
        Set<String> items = new HashSet<>(getSeanceFinished());
        items.add(seanceId);
        editor.putStringSet(seanceFinished, items).commit();
    }

    /**
     * Replaces the whole stored check list of one universe. The id 100 maps to the car key, 101 to
     * the house key and 102 to the family key; for example, saveCheckList(101, list) writes a JSON
     * array under PREF_CHECK_LIST_MY_HOUSE.
     */
    public void saveCheckList(int universId, ArrayList<ItemCheckList> checkList) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // serializeNulls keeps null fields as explicit JSON nulls, so they read back as null.
        JsonArray arr = gson.toJsonTree(checkList).getAsJsonArray();
        String universeName = "";
        switch (universId) {
            case 100:
                universeName = checkListMyCar;
                break;
            case 101:
                universeName = checkListMyHouse;
                break;
            case 102:
                universeName = checkListMyFamily;
                break;
        }
        editor.putString(universeName, arr.toString()).commit();
    }

    public void addParcoursEnCours(String parcoursId) {
        Set<String> items = new HashSet<>(getParcoursEnCours());
        items.add(parcoursId);
        editor.putStringSet(parcoursEnCours, items).commit();
    }

    public void setParcoursFinished2(String parcoursFinished) {
        editor.putString(parcoursFinished2, parcoursFinished).commit();
    };

    public void addParcoursFav(String parcoursId) {
        Set<String> items = new HashSet<>(getParcoursFav());
        items.add(parcoursId);
        editor.putStringSet(parcoursFav, items).commit();
    }

    public void setHorairesPj(String hp) {
        editor.putString(horairesPj, hp).commit();
    }

    /**
     * Uses the same id-to-key mapping as saveCheckList, so the two switches must stay in step.
     */
    public ArrayList<ItemCheckList> getCheckList(int universId) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        String universeName = "";
        switch (universId) {
            case 100:
                universeName = checkListMyCar;
                break;
            case 101:
                universeName = checkListMyHouse;
                break;
            case 102:
                universeName = checkListMyFamily;
                break;
        }
        // When nothing is stored, the "" default makes Gson return null, so callers can receive
        // null instead of an empty list.
        String checkListJson = prefs.getString(universeName, "");
        // The generic TypeToken lets Gson build ItemCheckList elements rather than generic maps.
        // Gson's default List implementation is ArrayList, which is what the assignment below
        // relies on.
        Type ItemCheckList = new TypeToken<List<ItemCheckList>>() {}.getType();

        ArrayList<ItemCheckList> checkList =  gson.fromJson(checkListJson, ItemCheckList);

        return  checkList;
    }

    public void setPckIsFirstLaunch(boolean isFirstLaunch) {
        editor.putBoolean(pckIsFirstLaunch, isFirstLaunch).commit();
    }

    public String getParcoursFinished2() {
        return prefs.getString(parcoursFinished2, "");
    };

    public void setUserLoggedIn(boolean userLoggedIn) {
        editor.putBoolean(isUserLoggedIn, userLoggedIn).commit();
    }

    public Set<String> getSeanceFinished() {
        return prefs.getStringSet(seanceFinished, new HashSet<String>());
    }

    /**
     * Overwrites the entire stored history. To add one item, read it with getDeclaList, add the
     * item, then save the whole list.
     */
    public void saveDeclaList(ArrayList<HistoDecla> histo) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        JsonArray arr = gson.toJsonTree(histo).getAsJsonArray();
        editor.putString(declaList, arr.toString()).commit();
    }

    public String getHorairesPj() {
        return prefs.getString(horairesPj, "");
    }

    public void setSinistresList(String sl) {
        editor.putString(sinistresList, sl).commit();
    }

    public void setPhotoPath(String path) {
        editor.putString(photoPath, path).commit();
    }

    /**
     * Returns null when nothing is stored or after clearAll or clearDeclaList.
     */
    public ArrayList<HistoDecla> getDeclaList() {
        Gson gson = new GsonBuilder().serializeNulls().create();
        String declaListJson = prefs.getString(declaList, "");
        Type H =  new TypeToken<List<HistoDecla>>() {}.getType();
        ArrayList<HistoDecla> histo =  gson.fromJson(declaListJson, H);

        return  histo;
    }

    public void setPhotoPosition(int position) {
        editor.putInt(photoPosition, position).commit();
    }

    /**
     * Returns null when no history is stored, and an empty list when history exists but nothing
     * matches. For example, stored universes A, B, A queried with "A" give the two A items in
     * stored order; the match is exact and case-sensitive.
     */
    public ArrayList<HistoDecla> getDeclasForUnivers(String universName) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        String declaListJson = prefs.getString(declaList, "");
        Type H =  new TypeToken<List<HistoDecla>>() {}.getType();
        ArrayList<HistoDecla> histo =  gson.fromJson(declaListJson, H);

        ArrayList<HistoDecla> tmpList = null;

        if (histo != null) {
            tmpList = new ArrayList<>();
            for (HistoDecla item : histo) {
                if (item.getUniversName().equals(universName)) {
                    tmpList.add(item);
                }
            }
        }
        return tmpList;
    }

    public void setAcceptLoc(boolean accept) {
        editor.putBoolean(acceptLoc, accept).commit();
    }

    public void setPckTracking(boolean tracking) {
        editor.putBoolean(pckTracking, tracking).commit();
    }

    public String getSinistresList() {
        return prefs.getString(sinistresList, "");
    }

    public Set<String> getParcoursEnCours() {
        return prefs.getStringSet(parcoursEnCours, new HashSet<String>());
    }

    public void setAcceptedCguVersion(String version) {
        editor.putString(acceptedCguVersion, version).commit();
    }

    public Set<String> getParcoursFav() {
        return prefs.getStringSet(parcoursFav, new HashSet<String>());
    }

    public void setCguFromDialog(boolean cgu) {
        editor.putBoolean(cguFromDialog, cgu).commit();
    }

    public Set<String> getParcoursFinished() {
        return prefs.getStringSet(parcoursFinished, new HashSet<String>());
    }

    public void setCheckId(boolean check) {
        editor.putBoolean(checkId, check).commit();
    }

    public String getPhotoPath() {
        return prefs.getString(photoPath, "");
    }

    /**
     * apply updates memory at once and writes to disk in the background, so getCorrelationId sees
     * the new value immediately.
     */
    public void setCorrelationId(String correlationId1) {
        editor.putString(correlationId, correlationId1).apply();
    }

    public int getPhotoPosition() {
        return prefs.getInt(photoPosition, 0);
    }

    public void setCrCode(String crCode1) {
        editor.putString(crCode, crCode1).commit();
    }

    public String getAcceptedCguVersion() {
        return prefs.getString(acceptedCguVersion, "");
    }

    public void setCrName(String crName1) {
        editor.putString(crName, crName1).commit();
    }

    public boolean isCguFromDialog() {
        return prefs.getBoolean(cguFromDialog, false);
    }

    public void setPckFirstLaunch(String firstLaunch) {
        editor.putString(pckFirstLaunch, firstLaunch).commit();
    }

    public String getUserId() {
        return prefs.getString(userId, "");
    }

    /**
     * The first read creates a random UUID and stores it, so later calls return the same id until
     * it is replaced.
     */
    public String getCorrelationId() {
        String cId = prefs.getString(correlationId, "");
        if(cId.isEmpty()){
            cId = UUID.randomUUID().toString();
            setCorrelationId(cId);
        }
        return cId;
    }

    public void setDateReview(String date) {
        editor.putString(dateReview, date).commit();
    }

    /**
     * Returns "200" when no code has been stored.
     */
    public String getCrCode() {
        return prefs.getString(crCode, "200");
    }

    public void setAnswerDate(String date) {
        editor.putString("answerdate", date).commit();
    }

    public String getCrName() {
        return prefs.getString(crName, "");
    }

    /**
     * Writes the same "answerYes" key as setAnswerYesFlag, so the two setters are interchangeable.
     */
    public void setAnswerYes(boolean answer) {
        editor.putBoolean("answerYes", answer).commit();
    }

    public String getPckFirstLaunch() {
        return prefs.getString(pckFirstLaunch, "");
    }

    public void setAnswerYesFlag(boolean answer) {
        editor.putBoolean("answerYes", answer).commit();
    }

    public String getDateReview() {
        return prefs.getString(dateReview, "");
    }

    public void setLongPref(long number) {
        editor.putLong(AppConstants.LONG_PREF_KEY, number).commit();
    }

    /**
     * Package-private. It reads the same key as isAnswerYesStored, with false as the default.
     */
    boolean isAnswerYes() {
        return prefs.getBoolean("answerYes", false);
    }

    public void setAuthentUrl(String authentUrl1){
        editor.putString(authentUrl, authentUrl1).commit();
    }

    /**
     * A null result means setAnswerDate has never been called.
     */
    public String getAnswerDate() {
        return prefs.getString("answerdate", null);
    }

    public void setTokenWsUrl(String tokenWsUrl1) {
        editor.putString(tokenWsUrl, tokenWsUrl1).commit();
    }

    boolean isAnswerYesStored() {
        return prefs.getBoolean("answerYes", false);
    }

    public void setPckMntLgl(String pckMntLgl1) {
        editor.putString(pckMntLgl, pckMntLgl1).commit();
    }

}
