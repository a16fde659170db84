/*
 * Row data for an expert contact: label, name, address, phone number, subtitle, case reference and
 * a showAdresse flag, plus a privilegie flag that only setPrivilegie changes. No argument is
 * null-checked, so every string may be null, and equals and hashCode handle that. privilegie is
 * left out of equals, hashCode and toString, so two instances that differ only in it are equal and
 * hash the same. It starts as false because the constructor never sets it.
 */
package app.ui.contact;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpertContactCellUiData implements ContactCellUiData {
    private final String adresse;
    private final String libelleExpert;
    private final String nom;
    private final String referenceDossier;
    private boolean showAdresse;
    private final String subTitle;
    private final String telephone;
    /**
     * The default is false. Because it is outside equals and hashCode, changing it does not move
     * an instance already stored as a hash key.
     */
    private boolean privilegie;

    /**
     * Arguments come in this order: label, name, address, phone number, subtitle, reference,
     * showAdresse. Nulls are stored as given.
     */
    public ExpertContactCellUiData(String str, String str2, String str3, String str4, String str5, String str6, boolean z) {
        this.libelleExpert = str;
        this.nom = str2;
        this.adresse = str3;
        this.telephone = str4;
        this.subTitle = str5;
        this.referenceDossier = str6;
        this.showAdresse = z;
    }

    // Bit 64 of i marks showAdresse as taking its default value.
    public /* synthetic */ ExpertContactCellUiData(String str, String str2, String str3, String str4, String str5, String str6, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // 64 is 1 << 6, the bit for the seventh parameter. For example, with i = 64, showAdresse
        // is false whatever z is. The six strings have no default bits and always come from the
        // caller.
        this(str, str2, str3, str4, str5, str6, (i & 64) != 0 ? false : z);
    }

    @Override
    public boolean isPrivilegie() {
        return this.privilegie;
    }

    public final String getAdresse() {
        return this.adresse;
    }

    public final String getLibelleExpert() {
        return this.libelleExpert;
    }

    public final String getNom() {
        return this.nom;
    }

    public final String getReferenceDossier() {
        return this.referenceDossier;
    }

    public final boolean getShowAdresse() {
        return this.showAdresse;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpertContactCellUiData)) {
            return false;
        }
        ExpertContactCellUiData expertContactCellUiData = (ExpertContactCellUiData) obj;
        // The six strings are compared null-safely in constructor order, then showAdresse;
        // privilegie is not compared.
        if (!Intrinsics.areEqual(this.libelleExpert, expertContactCellUiData.libelleExpert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nom, expertContactCellUiData.nom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adresse, expertContactCellUiData.adresse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephone, expertContactCellUiData.telephone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, expertContactCellUiData.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referenceDossier, expertContactCellUiData.referenceDossier)) {
            return false;
        }
        return this.showAdresse == expertContactCellUiData.showAdresse;
    }

    @Override
    public int hashCode() {
        String str = this.libelleExpert;
        int i = 0;
        // Each string adds 0 when null. For example, with all strings null the result is 1 when
        // showAdresse is true and 0 when it is false.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.nom;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.adresse;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.telephone;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.subTitle;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.referenceDossier;
        if (str6 != null) {
            i = str6.hashCode();
        }
        int i2 = (hashCode5 + i) * 31;
        boolean z = this.showAdresse;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    /**
     * This is the only writer of privilegie. Since equality and hashing ignore the flag, an
     * instance stays findable in a hash-based collection after this call.
     */
    public void setPrivilegie(boolean z) {
        this.privilegie = z;
    }

    public String toString() {
        // Only the seven constructor fields are printed; privilegie is not.
        return "ExpertContactCellUiData(libelleExpert=" + this.libelleExpert + ", nom=" + this.nom + ", adresse=" + this.adresse + ", telephone=" + this.telephone + ", subTitle=" + this.subTitle + ", referenceDossier=" + this.referenceDossier + ", showAdresse=" + this.showAdresse + ')';
    }
}
