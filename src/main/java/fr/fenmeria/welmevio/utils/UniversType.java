/*
 * Maps the universe name found in contract data to the Android resource ids that style a universe
 * screen and its check-list card. Callers look an entry up with getUniversTypeByName, which scans
 * values() in declaration order, then read the resource ids through the getters. Universe2 goes
 * through this lookup to turn a navigation id into a title, so its names must match the names
 * here. All entries share the same check-list button string.
 */
package fr.fenmeria.welmevio.utils;

import fr.credit_agricole.fenmeria.welmevio.R;

/**
 * Look of each universe, keyed by the universe name of the contracts (lnNomUnv): title, light,
 * dark and title colours, and its check list (icon, title, button and id). The check list ids are
 * those of CheckListActivity: car 100, house 101, family 102; 0 means the universe has none.
 */
public enum UniversType {

    /**
     * Only the first three entries have their own check-list title and a non-zero id; for example,
     * getUniversTypeByName("Habitation") returns HABITATION, whose getChecklistId() gives 101.
     */
    AUTO("Auto", R.string.act_universes_auto_title, R.color.univers_auto_light, R.color.univers_auto_dark, R.color.univers_auto_title,
            R.drawable.ic_a4a2, R.string.act_check_list_my_car, R.string.universe_advice_checklist_button, 100),
    HABITATION("Habitation", R.string.act_universes_habitation_title, R.color.univers_habitation_light, R.color.univers_habitation_dark, R.color.univers_habitation_title,
            R.drawable.ic_hab, R.string.act_check_list_my_house, R.string.universe_advice_checklist_button, 101),
    GAV("GAV", R.string.act_universes_accidents_title, R.color.univers_accidents_light, R.color.univers_accidents_dark, R.color.univers_accidents_title,
            R.drawable.ic_accident_vie, R.string.act_check_list_my_family, R.string.universe_advice_checklist_button, 102),
    /**
     * From here on every entry uses the generic act_check_list title and check-list id 0, with its
     * home universe icon as the check-list icon.
     */
    PJ("PJ", R.string.act_universes_juridique_title, R.color.univers_juridique_light, R.color.univers_juridique_dark, R.color.univers_juridique_title,
            R.drawable.ic_home_univers_juridique, R.string.act_check_list, R.string.universe_advice_checklist_button, 0),
    ST("ST", R.string.act_universes_sante_title, R.color.univers_sante_light, R.color.univers_sante_dark, R.color.univers_sante_title,
            R.drawable.ic_home_univers_sante, R.string.act_check_list, R.string.universe_advice_checklist_button, 0),
    ATMATP("ATMATP", R.string.universe_ts_mobile, R.color.univers_mobiles_light, R.color.univers_mobiles_dark, R.color.univers_mobiles_title,
            R.drawable.ic_home_univers_mobiles, R.string.act_check_list, R.string.universe_advice_checklist_button, 0),
    GL("GL", R.string.universe_garantie_loc, R.color.univers_locative_light, R.color.univers_locative_dark, R.color.univers_locative_title,
            R.drawable.ic_home_univers_locative, R.string.act_check_list, R.string.universe_advice_checklist_button, 0),
    RC("RC", R.string.act_universes_civile_title, R.color.univers_civile_light, R.color.univers_civile_dark, R.color.univers_civile_title,
            R.drawable.ic_home_univers_civile, R.string.act_check_list, R.string.universe_advice_checklist_button, 0),
    GS("GS", R.string.universe_garantie_scolaire, R.color.univers_scolaire_light, R.color.univers_scolaire_dark, R.color.univers_scolaire_title,
            R.drawable.ic_home_univers_scolaire, R.string.act_check_list, R.string.universe_advice_checklist_button, 0);

    /**
     * Must stay unique among the entries, because the lookup returns the first entry whose name
     * matches.
     */
    private final String universName;
    private final int titleResId;
    /**
     * The colour fields hold R.color resource ids, not ARGB values, so callers must resolve them
     * against a Context before painting.
     */
    private final int lightColor;
    private final int darkColor;
    private final int titleColor;
    private final int iconForChecklist;
    private final int stringResForChecklistTitle;
    private final int stringResForChecklistButton;
    /**
     * Keep 0 for universes without a check list, and check for it before opening one.
     */
    private final int checklistId;

    UniversType(String universName, int titleResId, int lightColor, int darkColor, int titleColor, int iconForChecklist,
                int stringResForChecklistTitle, int stringResForChecklistButton, int checklistId) {
        this.universName = universName;
        this.titleResId = titleResId;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.titleColor = titleColor;
        this.iconForChecklist = iconForChecklist;
        this.stringResForChecklistTitle = stringResForChecklistTitle;
        this.stringResForChecklistButton = stringResForChecklistButton;
        this.checklistId = checklistId;
    }

    /**
     * Exact, case-sensitive match on the universe name; null for an unknown name.
     */
    public static UniversType getUniversTypeByName(String universName) {
        // A null name does not throw, because String.equals(null) returns false; the loop simply
        // ends and null is returned.
        for (UniversType universType : values()) {
            if (universType.universName.equals(universName)) {
                return universType;
            }
        }
        // Callers must check for null; Universe2.getTitleResIdByIdNav turns this into a title id
        // of 0.
        return null;
    }

    public String getUniversName() {
        return universName;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getIconForChecklist() {
        return iconForChecklist;
    }

    public int getStringResForChecklistTitle() {
        return stringResForChecklistTitle;
    }

    public int getStringResForChecklistButton() {
        return stringResForChecklistButton;
    }

    public int getChecklistId() {
        return checklistId;
    }
}
