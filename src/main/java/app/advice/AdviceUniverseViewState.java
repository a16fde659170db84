/*
 * Immutable holder of the display settings for one universe of the advice screen: three display
 * flags and eight int values copied from a UniversType. AdviceViewModel builds one per
 * updateUnivers call and publishes it through LiveData. equals and hashCode both use all eleven
 * fields, so two states built from the same universe are equal and hash alike.
 */
package app.advice;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdviceUniverseViewState {
    /**
     * All int fields are filled from UniversType getters in AdviceViewModel.updateUnivers; 0 is
     * the default used by the no-argument and mask constructors.
     */
    private final int checkListButtonTitle;
    private final int checkListDarkColor;
    private final int checkListIcon;
    private final int checkListId;
    private final int checkListLightColor;
    private final int checkListTitle;
    private final int checkListTitleColor;
    /**
     * When built by AdviceViewModel.updateUnivers, at most one of these three flags is true, since
     * each tests universName against a different exact string (GAV, Habitation, Auto); any other
     * name leaves all three false.
     */
    private final boolean shouldDisplayReflexGav;
    private final boolean shouldDisplayReflexHab;
    private final boolean shouldDisplayReflexeAuto;
    private final int universNameRes;

    public AdviceUniverseViewState() {
        // 2047 is 2^11 − 1, so all eleven mask bits are set and every field takes its default:
        // false for the flags, 0 for the ints.
        this(false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 2047, null);
    }

    public AdviceUniverseViewState(boolean shouldDisplayReflexeAuto, boolean shouldDisplayReflexHab, boolean shouldDisplayReflexGav, int universNameRes, int checkListButtonTitle, int checkListLightColor, int checkListDarkColor, int checkListIcon, int checkListTitle, int checkListTitleColor, int checkListId) {
        this.shouldDisplayReflexeAuto = shouldDisplayReflexeAuto;
        this.shouldDisplayReflexHab = shouldDisplayReflexHab;
        this.shouldDisplayReflexGav = shouldDisplayReflexGav;
        this.universNameRes = universNameRes;
        this.checkListButtonTitle = checkListButtonTitle;
        this.checkListLightColor = checkListLightColor;
        this.checkListDarkColor = checkListDarkColor;
        this.checkListIcon = checkListIcon;
        this.checkListTitle = checkListTitle;
        this.checkListTitleColor = checkListTitleColor;
        this.checkListId = checkListId;
    }

    // Each bit of mask selects the default value for the matching argument.
    public AdviceUniverseViewState(boolean shouldDisplayReflexeAuto, boolean shouldDisplayReflexHab, boolean shouldDisplayReflexGav, int universNameRes, int checkListButtonTitle, int checkListLightColor, int checkListDarkColor, int checkListIcon, int checkListTitle, int checkListTitleColor, int checkListId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 (bits 1 and 8) forces shouldDisplayReflexeAuto to false and
        // universNameRes to 0, while the other nine arguments are kept as passed; the marker
        // argument is never read.
        this((mask & 1) != 0 ? false : shouldDisplayReflexeAuto, (mask & 2) != 0 ? false : shouldDisplayReflexHab, (mask & 4) != 0 ? false : shouldDisplayReflexGav, (mask & 8) != 0 ? 0 : universNameRes, (mask & 16) != 0 ? 0 : checkListButtonTitle, (mask & 32) != 0 ? 0 : checkListLightColor, (mask & 64) != 0 ? 0 : checkListDarkColor, (mask & 128) != 0 ? 0 : checkListIcon, (mask & 256) != 0 ? 0 : checkListTitle, (mask & 512) != 0 ? 0 : checkListTitleColor, (mask & 1024) != 0 ? 0 : checkListId);
    }

    public final int getCheckListButtonTitle() {
        return this.checkListButtonTitle;
    }

    public final int getCheckListDarkColor() {
        return this.checkListDarkColor;
    }

    public final int getCheckListIcon() {
        return this.checkListIcon;
    }

    public final int getCheckListId() {
        return this.checkListId;
    }

    public final int getCheckListLightColor() {
        return this.checkListLightColor;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in constructor order and the first mismatch returns false; hashCode
        // reads the same eleven fields, so equal states always get equal hashes.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdviceUniverseViewState)) {
            return false;
        }
        AdviceUniverseViewState state = (AdviceUniverseViewState) other;
        if (this.shouldDisplayReflexeAuto != state.shouldDisplayReflexeAuto) {
            return false;
        }
        if (this.shouldDisplayReflexHab != state.shouldDisplayReflexHab) {
            return false;
        }
        if (this.shouldDisplayReflexGav != state.shouldDisplayReflexGav) {
            return false;
        }
        if (this.universNameRes != state.universNameRes) {
            return false;
        }
        if (this.checkListButtonTitle != state.checkListButtonTitle) {
            return false;
        }
        if (this.checkListLightColor != state.checkListLightColor) {
            return false;
        }
        if (this.checkListDarkColor != state.checkListDarkColor) {
            return false;
        }
        if (this.checkListIcon != state.checkListIcon) {
            return false;
        }
        if (this.checkListTitle != state.checkListTitle) {
            return false;
        }
        if (this.checkListTitleColor != state.checkListTitleColor) {
            return false;
        }
        return this.checkListId == state.checkListId;
    }

    public final int getCheckListTitle() {
        return this.checkListTitle;
    }

    public final boolean getShouldDisplayReflexGav() {
        return this.shouldDisplayReflexGav;
    }

    public final boolean getShouldDisplayReflexHab() {
        return this.shouldDisplayReflexHab;
    }

    public final boolean getShouldDisplayReflexeAuto() {
        return this.shouldDisplayReflexeAuto;
    }

    public final int getUniversNameRes() {
        return this.universNameRes;
    }

    /**
     * Each flag counts as 1 or 0, then all eleven values are folded with multiplier 31 in
     * constructor order; e.g. all defaults give 0, and a state whose only non-default field is
     * checkListId = 5 gives 5. int arithmetic wraps on overflow.
     */
    public int hashCode() {
        int reflexAuto = this.shouldDisplayReflexeAuto ? 1 : 0;
        int i = reflexAuto;
        if (reflexAuto != 0) {
            i = 1;
        }
        int reflexHab = this.shouldDisplayReflexHab ? 1 : 0;
        int i2 = reflexHab;
        if (reflexHab != 0) {
            i2 = 1;
        }
        int reflexGav = this.shouldDisplayReflexGav ? 1 : 0;
        return (((((((((((((((((((i * 31) + i2) * 31) + (reflexGav == 0 ? 0 : 1)) * 31) + this.universNameRes) * 31) + this.checkListButtonTitle) * 31) + this.checkListLightColor) * 31) + this.checkListDarkColor) * 31) + this.checkListIcon) * 31) + this.checkListTitle) * 31) + this.checkListTitleColor) * 31) + this.checkListId;
    }

    /**
     * Lists all eleven fields by name in constructor order, with the int fields printed as raw
     * numbers.
     */
    public String toString() {
        return "AdviceUniverseViewState(shouldDisplayReflexeAuto=" + this.shouldDisplayReflexeAuto + ", shouldDisplayReflexHab=" + this.shouldDisplayReflexHab + ", shouldDisplayReflexGav=" + this.shouldDisplayReflexGav + ", universNameRes=" + this.universNameRes + ", checkListButtonTitle=" + this.checkListButtonTitle + ", checkListLightColor=" + this.checkListLightColor + ", checkListDarkColor=" + this.checkListDarkColor + ", checkListIcon=" + this.checkListIcon + ", checkListTitle=" + this.checkListTitle + ", checkListTitleColor=" + this.checkListTitleColor + ", checkListId=" + this.checkListId + ')';
    }
}
