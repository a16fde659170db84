/*
 * Row data for the works-service contact: only a phone number and a privileged flag, both final.
 * Equality, hashing and toString use both fields, and the phone number may be null.
 */
package app.ui.contact;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTravauxContactCellUiData implements ContactCellUiData {
    private final boolean privilegie;
    private final String telephone;

    public ServiceTravauxContactCellUiData(String str, boolean z) {
        this.telephone = str;
        this.privilegie = z;
    }

    @Override
    public boolean isPrivilegie() {
        return this.privilegie;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceTravauxContactCellUiData)) {
            return false;
        }
        ServiceTravauxContactCellUiData serviceTravauxContactCellUiData = (ServiceTravauxContactCellUiData) obj;
        // Intrinsics.areEqual treats two null phone numbers as equal.
        if (!Intrinsics.areEqual(this.telephone, serviceTravauxContactCellUiData.telephone)) {
            return false;
        }
        return isPrivilegie() == serviceTravauxContactCellUiData.isPrivilegie();
    }

    @Override
    public int hashCode() {
        String str = this.telephone;
        // A null phone number adds 0, so null with privilegie true hashes to 1. A phone hash h
        // with a false flag gives h * 31.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        boolean z = isPrivilegie();
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    public String toString() {
        return "ServiceTravauxContactCellUiData(telephone=" + this.telephone + ", privilegie=" + isPrivilegie() + ')';
    }
}
