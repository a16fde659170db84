package fr.fenmeria.welmevio.utils;

/**
 * Shared constants (intent extras, request codes, delays) and the session timeouts, which the
 * login screens set from the referentials of the home model.
 */
public final class AppConstants {

    /** Extra of CheckListDetailsActivity: the check list to show (car 100, house 101, family 102). */
    public static final String ARG_CHECK_LIST_ID = "ARG_CHECK_LIST_ID";
    /** Same extra as ARG_CHECK_LIST_ID (the universes and the check list screen send it). */
    public static final String ARG_CHECKLIST_ID = ARG_CHECK_LIST_ID;
    /** Same extra as ARG_CHECK_LIST_ID (the check list menu sends the theme as the list id). */
    public static final String ARG_THEME = ARG_CHECK_LIST_ID;

    /** Extra of ReflexDetailsActivity: the reflex to show. */
    public static final String REFLEX_ID_EXTRA = "REFLEX_ID_EXTRA";
    /** Same extra as REFLEX_ID_EXTRA. */
    public static final String ARG_REFLEX_ID = REFLEX_ID_EXTRA;

    /** Region chosen on the region map, sent back to the login screen. */
    public static final String EXTRA_REGION_ID = "EXTRA_REGION_ID";
    public static final String EXTRA_REGION_NAME = "EXTRA_REGION_NAME";
    public static final int REQUEST_REGION_MAP = 1001;

    /** Preferences key of the long value kept by AppPreferences.getLongPref/setLongPref. */
    public static final String LONG_PREF_KEY = "PCK_LONG_PREF";

    /** Time (ms) the login keypad stays usable after it is shown or touched. */
    public static final int GRID_TIMEOUT = 60000;
    /** Delay (ms) between two automatic pages of a scrolling pager. */
    public static final int SCROLL_DELAY = 5000;
    /** Time (ms) a scrolling text takes to cross its own width. */
    public static final int SCROLL_DURATION = 10000;

    /** Artificial delay (ms) the developer settings can add to web service calls. */
    public static int wsUrlDelay = 0;

    /** Internal id of the signed-in person, from the home model. */
    public static String idIntPers;
    /** Lifetime (s) of the current access token. */
    public static int expiresIn;
    /** Minutes before the end of the session at which the user is warned. */
    public static int finSessionMinutes = 2;
    /** Minutes shown to the user as the time left before the session ends. */
    public static int sessionDurationMinutes = 2;
    /** Minutes without a touch after which the session ends. */
    public static int inactivityMinutes = 15;
    /** Minutes in the background after which the session ends. */
    public static int inactivityTimeoutMinutes = 15;

    private AppConstants() {
    }
}
