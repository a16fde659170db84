/*
 * Row data for a tradesperson contact: a required label, an optional name, trade, phone number and
 * subtitle, and a privileged flag. Only the label is null-checked, so the other strings may be
 * null, and equals and hashCode guard against that. All six fields take part in equality, hashing
 * and toString, so instances behave as values.
 */
package app.ui.contact;

import kotlin.jvm.internal.Intrinsics;

public final class ArtisanContactCellUiData implements ContactCellUiData {
    private final String libelleArtisan;

    private final String nom;

    private final String corpsMetier;

    private final String telephone;

    private final String subTitle;

    private final boolean privilegie;

    /**
     * A null label throws at once; a null name, trade, phone number or subtitle is stored as
     * given.
     */
    public ArtisanContactCellUiData(String str, String str2, String str3, String str4, String str5, boolean z) {
        Intrinsics.checkNotNullParameter(str, "libelleArtisan");
        this.libelleArtisan = str;
        this.nom = str2;
        this.corpsMetier = str3;
        this.telephone = str4;
        this.subTitle = str5;
        this.privilegie = z;
    }

    @Override
    public boolean isPrivilegie() {
        return this.privilegie;
    }

    public final String getCorpsMetier() {
        return this.corpsMetier;
    }

    public final String getLibelleArtisan() {
        return this.libelleArtisan;
    }

    public final String getNom() {
        return this.nom;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtisanContactCellUiData)) {
            return false;
        }
        ArtisanContactCellUiData artisanContactCellUiData = (ArtisanContactCellUiData) obj;
        // The fields are compared in constructor order with the null-safe Intrinsics.areEqual. The
        // flag is read through isPrivilegie(), which returns the same field.
        if (!Intrinsics.areEqual(this.libelleArtisan, artisanContactCellUiData.libelleArtisan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nom, artisanContactCellUiData.nom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.corpsMetier, artisanContactCellUiData.corpsMetier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephone, artisanContactCellUiData.telephone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, artisanContactCellUiData.subTitle)) {
            return false;
        }
        return isPrivilegie() == artisanContactCellUiData.isPrivilegie();
    }

    public final String getTelephone() {
        return this.telephone;
    }

    @Override
    public int hashCode() {
        // The label is hashed without a null guard because the constructor rejects null. Each
        // optional string adds 0 when null. For example, with all optional strings null and
        // privilegie true, the result is label.hashCode() * 31^5 + 1, with int wrap-around.
        int hashCode = ((this.libelleArtisan.hashCode() * 31) + (this.nom == null ? 0 : this.nom.hashCode())) * 31;
        String str = this.corpsMetier;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.telephone;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.subTitle;
        if (str3 != null) {
            i = str3.hashCode();
        }
        int i2 = (hashCode3 + i) * 31;
        boolean z = isPrivilegie();
        if (z) {
            z = true;
        }
        // A true flag adds 1 and a false one adds 0; the flag is not multiplied again.
        return i2 + (z ? 1 : 0);
    }

    public String toString() {
        return "ArtisanContactCellUiData(libelleArtisan=" + this.libelleArtisan + ", nom=" + this.nom + ", corpsMetier=" + this.corpsMetier + ", telephone=" + this.telephone + ", subTitle=" + this.subTitle + ", privilegie=" + isPrivilegie() + ')';
    }
}
