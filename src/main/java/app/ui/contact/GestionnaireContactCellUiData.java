/*
 * Row data for a manager contact: a first name, a phone number and a privileged flag, all fixed at
 * construction. Neither string is null-checked. equals compares both strings null-safely and then
 * the flag, and hashCode gives a null string 0.
 */
package app.ui.contact;

import kotlin.jvm.internal.Intrinsics;

public final class GestionnaireContactCellUiData implements ContactCellUiData {
    private final boolean privilegie;
    private final String prenom;
    private final String telephone;

    /**
     * Arguments come in this order: first name, phone number, flag. Null strings are stored as
     * given.
     */
    public GestionnaireContactCellUiData(String str, String str2, boolean z) {
        this.prenom = str;
        this.telephone = str2;
        this.privilegie = z;
    }

    @Override
    public boolean isPrivilegie() {
        return this.privilegie;
    }

    public final String getPrenom() {
        return this.prenom;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GestionnaireContactCellUiData)) {
            return false;
        }
        GestionnaireContactCellUiData gestionnaireContactCellUiData = (GestionnaireContactCellUiData) obj;
        if (!Intrinsics.areEqual(this.prenom, gestionnaireContactCellUiData.prenom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephone, gestionnaireContactCellUiData.telephone)) {
            return false;
        }
        return isPrivilegie() == gestionnaireContactCellUiData.isPrivilegie();
    }

    @Override
    public int hashCode() {
        String str = this.prenom;
        int i = 0;
        // For example, with both strings null, (0 * 31 + 0) * 31 + 1 gives 1 when privilegie is
        // true; it gives 0 when false.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.telephone;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        boolean z = isPrivilegie();
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    public String toString() {
        return "GestionnaireContactCellUiData(prenom=" + this.prenom + ", telephone=" + this.telephone + ", privilegie=" + isPrivilegie() + ')';
    }
}
