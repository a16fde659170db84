package fr.fenmeria.welmevio.utils;

/**
 * The universes that have a screen, with their navigation id (the "universId" extra of
 * UniversesActivity and INTENT_PARAM_UNIVERSE_ID of BottomNavigationUniverseActivity, as in
 * DeepLinkRouter) and their universe name (lnNomUnv). Title and colours come from UniversType.
 * The products of each universe are app.contract.Universe2.
 */
public enum Universe2 {

    UNIVERS_AUTO(0, "Auto"),
    UNIVERS_HABITATION(1, "Habitation"),
    UNIVERS_ACCIDENT_VIE(2, "GAV"),
    UNIVERS_PJ(3, "PJ"),
    UNIVERS_SANTE(4, "ST"),
    UNIVERS_ATM(5, "ATMATP"),
    UNIVERS_GL(6, "GL"),
    UNIVERS_RC(7, "RC"),
    UNIVERS_GS(10, "GS");

    private final int universId;
    private final String universName;

    Universe2(int universId, String universName) {
        this.universId = universId;
        this.universName = universName;
    }

    public int getUniversId() {
        return universId;
    }

    public String getUniversName() {
        return universName;
    }

    private static Universe2 byName(String universName) {
        for (Universe2 universe : values()) {
            if (universe.universName.equals(universName)) {
                return universe;
            }
        }
        return null;
    }

    private static Universe2 byId(int universId) {
        for (Universe2 universe : values()) {
            if (universe.universId == universId) {
                return universe;
            }
        }
        return null;
    }

    /**
     * Navigation id of the named universe, -1 for an unknown name.
     */
    public static int getNavigationIdByName(String universName) {
        Universe2 universe = byName(universName);
        return universe == null ? -1 : universe.universId;
    }

    /**
     * Universe name for a navigation id, "" for an unknown id.
     */
    public static String getUniversByIdNav(int universId) {
        Universe2 universe = byId(universId);
        return universe == null ? "" : universe.universName;
    }

    public static String getUniversById(int universId) {
        return getUniversByIdNav(universId);
    }

    /**
     * Title string of the universe with that navigation id, 0 for an unknown id.
     */
    public static int getTitleResIdByIdNav(int universId) {
        Universe2 universe = byId(universId);
        UniversType universType = universe == null ? null : UniversType.getUniversTypeByName(universe.universName);
        return universType == null ? 0 : universType.getTitleResId();
    }

    public static UniversType getUniversTypeByName(String universName) {
        return UniversType.getUniversTypeByName(universName);
    }
}
