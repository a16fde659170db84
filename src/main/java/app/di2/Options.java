/*
 * Mutable pair of flags, createdAtStart and override, with value equality, so instances holding
 * the same flags compare and hash equal. The four-argument constructor follows Kotlin's
 * default-argument pattern, where each set bit in mask replaces the matching argument with false:
 * bit 1 for createdAtStart and bit 2 for override.
 */
package app.di2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Options {
    private boolean createdAtStart;
    private boolean override;

    public Options() {
        // Mask 3 sets both bits, so both flags start false whatever the first two arguments say.
        this(false, false, 3, (DefaultConstructorMarker) null);
    }

    public Options(boolean createdAtStart, boolean override) {
        this.createdAtStart = createdAtStart;
        this.override = override;
    }

    public Options(boolean createdAtStart, boolean override, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? false : createdAtStart, (mask & 2) != 0 ? false : override);
    }

    public final boolean getOverride() {
        return this.override;
    }

    public final boolean isCreatedAtStart() {
        return this.createdAtStart;
    }

    public final void setCreatedAtStart(boolean createdAtStart) {
        this.createdAtStart = createdAtStart;
    }

    public final void setOverride(boolean override) {
        this.override = override;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Options)) {
            return false;
        }
        Options options = (Options) other;
        if (this.createdAtStart == options.createdAtStart && this.override == options.override) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hash is 31 times createdAtStart plus override, counting true as 1, so it can only be 0,
        // 1, 31 or 32, and equal objects always hash alike.
        return ((this.createdAtStart ? 1 : 0) * 31) + (this.override ? 1 : 0);
    }

    public String toString() {
        return "Options(isCreatedAtStart=" + this.createdAtStart + ", override=" + this.override + ')';
    }
}
