/*
 * Immutable value object that carries the pager parameter entity together with two flags: whether
 * sinisters exist and whether the user may access the declaration. The constructor rejects a null
 * entity. equals, hashCode and toString all use all three fields, so two states with the same
 * values compare equal and hash alike.
 */
package app.sinister;

import fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister.viewpager.model.PagerFragmentParamEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SinisterUniverseViewState {
    private final boolean hasAccessToDeclaration;
    private final boolean hasSinisters;
    private final PagerFragmentParamEntity pagerFragmentParamEntity;

    /**
     * A null entity throws here, so pagerFragmentParamEntity is never null afterwards; hashCode
     * relies on that when it calls hashCode on it without a check.
     */
    public SinisterUniverseViewState(PagerFragmentParamEntity pagerFragmentParamEntity, boolean hasSinisters, boolean hasAccessToDeclaration) {
        Intrinsics.checkNotNullParameter(pagerFragmentParamEntity, "pagerFragmentParamEntity");
        this.pagerFragmentParamEntity = pagerFragmentParamEntity;
        this.hasSinisters = hasSinisters;
        this.hasAccessToDeclaration = hasAccessToDeclaration;
    }

    public final boolean getHasAccessToDeclaration() {
        return this.hasAccessToDeclaration;
    }

    public final boolean getHasSinisters() {
        return this.hasSinisters;
    }

    public final PagerFragmentParamEntity getPagerFragmentParamEntity() {
        return this.pagerFragmentParamEntity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SinisterUniverseViewState)) {
            return false;
        }
        SinisterUniverseViewState sinisterUniverseViewState = (SinisterUniverseViewState) other;
        // The entity is compared with equals through Intrinsics.areEqual, and the two flags are
        // compared by value.
        return Intrinsics.areEqual(this.pagerFragmentParamEntity, sinisterUniverseViewState.pagerFragmentParamEntity) && this.hasSinisters == sinisterUniverseViewState.hasSinisters && this.hasAccessToDeclaration == sinisterUniverseViewState.hasAccessToDeclaration;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the 31-multiplier style. For example, an entity hash of 2 with
        // hasSinisters true and hasAccessToDeclaration false gives 2*31 = 62, then (62 + 1) * 31 =
        // 1953, and finally 1953 + 0 = 1953.
        int hashCode = this.pagerFragmentParamEntity.hashCode() * 31;
        boolean sinisters = this.hasSinisters;
        // Starts at 1 and is reset only when the flag is false, so it ends as 1 for true and 0 for
        // false.
        int declarationBit = 1;
        int partial = (hashCode + (sinisters ? 1 : 0)) * 31;
        boolean declaration = this.hasAccessToDeclaration;
        if (!declaration) {
            declarationBit = declaration ? 1 : 0;
        }
        return partial + declarationBit;
    }

    @Override
    public String toString() {
        return "SinisterUniverseViewState(pagerFragmentParamEntity=" + this.pagerFragmentParamEntity + ", hasSinisters=" + this.hasSinisters + ", hasAccessToDeclaration=" + this.hasAccessToDeclaration + ')';
    }
}
