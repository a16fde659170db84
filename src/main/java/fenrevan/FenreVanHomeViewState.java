/*
 * Holds which procedure type is selected and whether begin is enabled, as four final flags that
 * are compared and hashed together.
 */
package fenrevan;

public final class FenreVanHomeViewState {
    private final boolean isAudioSelected;
    private final boolean isBeginEnabled;
    private final boolean isDentalSelected;
    private final boolean isOpticSelected;

    public FenreVanHomeViewState(boolean isOpticSelected, boolean isDentalSelected, boolean isAudioSelected, boolean isBeginEnabled) {
        this.isOpticSelected = isOpticSelected;
        this.isDentalSelected = isDentalSelected;
        this.isAudioSelected = isAudioSelected;
        this.isBeginEnabled = isBeginEnabled;
    }

    public final boolean isAudioSelected() {
        return this.isAudioSelected;
    }

    public final boolean isBeginEnabled() {
        return this.isBeginEnabled;
    }

    public final boolean isDentalSelected() {
        return this.isDentalSelected;
    }

    public final boolean isOpticSelected() {
        return this.isOpticSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (o != this) {
            if (!(o instanceof FenreVanHomeViewState)) {
                return false;
            }
            FenreVanHomeViewState other = (FenreVanHomeViewState) o;
            // Begin must also match, once the three selection flags are equal.
            if (((this.isOpticSelected == other.isOpticSelected) && (this.isDentalSelected == other.isDentalSelected)) && (this.isAudioSelected == other.isAudioSelected)) {
                return this.isBeginEnabled == other.isBeginEnabled;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.isOpticSelected ? 1 : 0;
        // Each flag counts as 1 or 0 and is folded in as h * 31 + next. Example: with optic and
        // begin true and the rest false, h runs 1, 31, 961, 29791 and ends at 29792.
        int hashCode = ((((i * 31) + (this.isDentalSelected ? 1 : 0)) * 31) + (this.isAudioSelected ? 1 : 0)) * 31;
        return hashCode + (this.isBeginEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        boolean opticSelected = this.isOpticSelected;
        boolean dentalSelected = this.isDentalSelected;
        boolean audioSelected = this.isAudioSelected;
        return "FenreVanHomeViewState(isOpticSelected=" + opticSelected + ", isDentalSelected=" + dentalSelected + ", isAudioSelected=" + audioSelected + ", isBeginEnabled=" + this.isBeginEnabled + ")";
    }
}
