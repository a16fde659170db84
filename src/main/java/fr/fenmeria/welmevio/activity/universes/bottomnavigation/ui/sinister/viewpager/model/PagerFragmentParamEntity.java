/*
 * Immutable value carrying a universe's name, three int colors, a mosaic flag and an info text
 * into a pager fragment. It implements Parcelable so it can be passed between Android components.
 * writeToParcel writes the six fields in a fixed order, and ParamEntityCreator reads them back in
 * that same order to rebuild an equal instance. equals and hashCode compare all six fields.
 */
package fr.fenmeria.welmevio.activity.universes.bottomnavigation.ui.sinister.viewpager.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PagerFragmentParamEntity implements android.os.Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
     * so it must stay public, static and under this name.
     */
    public static final Parcelable.Creator<PagerFragmentParamEntity> CREATOR = new PagerFragmentParamEntity.ParamEntityCreator();
    private final int darkColor;
    private final String infoText;
    private final boolean isMosaic;
    private final int lightColor;
    private final int titleColor;
    private final String universName;

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getDarkColor() {
        return this.darkColor;
    }

    public final String getInfoText() {
        return this.infoText;
    }

    public final int getLightColor() {
        return this.lightColor;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final String getUniversName() {
        return this.universName;
    }

    /**
     * Both strings must be non-null; the Intrinsics checks throw immediately if either is null, so
     * every instance's getters return non-null text.
     */
    public PagerFragmentParamEntity(String universName, int darkColor, int lightColor, int titleColor, boolean isMosaic, String infoText) {
        Intrinsics.checkNotNullParameter(universName, "universName");
        Intrinsics.checkNotNullParameter(infoText, "infoText");
        this.universName = universName;
        this.darkColor = darkColor;
        this.lightColor = lightColor;
        this.titleColor = titleColor;
        this.isMosaic = isMosaic;
        this.infoText = infoText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == (Object) o) {
            return true;
        } else if (!(o instanceof PagerFragmentParamEntity)) {
            return false;
        } else {
            PagerFragmentParamEntity other = (PagerFragmentParamEntity) o;
            // Intrinsics.areEqual compares the strings by value, and the remaining fields are
            // checked in declaration order with the first mismatch returning false.
            if (!Intrinsics.areEqual(this.universName, other.universName)) {
                return false;
            } else if (this.darkColor != other.darkColor) {
                return false;
            } else if (this.lightColor != other.lightColor) {
                return false;
            } else if (this.titleColor != other.titleColor) {
                return false;
            } else if (this.isMosaic != other.isMosaic) {
                return false;
            } else if (!Intrinsics.areEqual(this.infoText, other.infoText)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final boolean isMosaic() {
        return this.isMosaic;
    }

    @Override
    public int hashCode() {
        int result = this.universName.hashCode();
        int dark = this.darkColor;
        // Each field folds in as result*31+next, the same scheme as String.hashCode, and int
        // overflow simply wraps.
        result = (((result * 31 + dark) * 31 + this.lightColor) * 31 + this.titleColor) * 31;
        int mosaic = this.isMosaic ? 1 : 0;
        if (mosaic != 0) {
            mosaic = 1;
        }
        // The flag adds 1 when true and 0 when false, so two entities differing only in isMosaic
        // hash 31 apart.
        return (result + mosaic) * 31 + this.infoText.hashCode();
    }

    @Override
    public String toString() {
        return "PagerFragmentParamEntity(universName=" + this.universName + ", darkColor=" + this.darkColor + ", lightColor=" + this.lightColor + ", titleColor=" + this.titleColor + ", isMosaic=" + this.isMosaic + ", infoText=" + this.infoText + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the read order in createFromParcel exactly, or fields
        // will be read into the wrong slots.
        out.writeString(this.universName);
        out.writeInt(this.darkColor);
        out.writeInt(this.lightColor);
        out.writeInt(this.titleColor);
        // The boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(this.isMosaic ? 1 : 0);
        out.writeString(this.infoText);
    }

    public static final class ParamEntityCreator implements android.os.Parcelable.Creator<PagerFragmentParamEntity> {
        @Override
        public final PagerFragmentParamEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If readString returns null here, the constructor's null check throws instead of
            // building an entity.
            String universName = parcel.readString();
            int darkColor = parcel.readInt();
            int lightColor = parcel.readInt();
            int titleColor = parcel.readInt();
            boolean isMosaic;
            // Any nonzero int decodes as true, so the 1 written by writeToParcel becomes true and
            // 0 becomes false.
            if (parcel.readInt() != 0) {
                isMosaic = true;
            } else {
                isMosaic = false;
            }

            return new PagerFragmentParamEntity(universName, darkColor, lightColor, titleColor, isMosaic, parcel.readString());
        }

        @Override
        public final PagerFragmentParamEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the framework
            // fills afterwards.
            return new PagerFragmentParamEntity[size];
        }
    }
}
