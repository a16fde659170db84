/*
 * Holds the display data for one contract: its number, title, three info strings, two access
 * flags, an expanded flag and a Universe2 product. The main constructor rejects a null string or
 * product before any field is set. The defaulting constructor fills omitted strings with "" and
 * omitted flags with false, but the product must always be supplied. equals, hashCode and toString
 * all use the same nine fields in the same order, so two entities that differ only in isExpended
 * are unequal. isExpended is not final, but in this class it is assigned only in the constructor.
 */
package app.contract2;

import app.contract.Universe2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContractEntity {
    private final String contractInfo1;
    private final String contractInfo2;
    private final String contractInfo3;
    private final String contractNumber;
    private final String contractTitle;
    private final boolean hasAccessToDecla;
    private final boolean hasAccessToDetail;
    private boolean isExpended;
    private final Universe2 product;

    /**
     * Arguments come in this order: number, info1, info2, info3, title, access-to-decla,
     * access-to-detail, expanded, product. Each string and the product go through
     * Intrinsics.checkNotNullParameter, which throws on null, so the getters below never return
     * null.
     */
    public ContractEntity(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, boolean z3, Universe2 universe2) {
        Intrinsics.checkNotNullParameter(str, "contractNumber");
        Intrinsics.checkNotNullParameter(str2, "contractInfo1");
        Intrinsics.checkNotNullParameter(str3, "contractInfo2");
        Intrinsics.checkNotNullParameter(str4, "contractInfo3");
        Intrinsics.checkNotNullParameter(str5, "contractTitle");
        Intrinsics.checkNotNullParameter(universe2, "product");
        this.contractNumber = str;
        this.contractInfo1 = str2;
        this.contractInfo2 = str3;
        this.contractInfo3 = str4;
        this.contractTitle = str5;
        this.hasAccessToDecla = z;
        this.hasAccessToDetail = z2;
        this.isExpended = z3;
        this.product = universe2;
    }

    // Each set bit of i marks an argument that takes its default value.
    public /* synthetic */ ContractEntity(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, boolean z3, Universe2 universe2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 24 (8 | 16) sets contractInfo3 and contractTitle to "" and keeps every
        // other argument. No bit covers universe2, so the product always comes from the caller and
        // is still null-checked by the main constructor.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? false : z, (i & 64) != 0 ? false : z2, (i & 128) != 0 ? false : z3, universe2);
    }

    public final String getContractInfo1() {
        return this.contractInfo1;
    }

    public final String getContractInfo2() {
        return this.contractInfo2;
    }

    public final String getContractInfo3() {
        return this.contractInfo3;
    }

    public final String getContractNumber() {
        return this.contractNumber;
    }

    public final String getContractTitle() {
        return this.contractTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContractEntity)) {
            return false;
        }
        ContractEntity contractEntity = (ContractEntity) obj;
        // The strings are compared with Intrinsics.areEqual, a null-safe equals, in constructor
        // order; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.contractNumber, contractEntity.contractNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractInfo1, contractEntity.contractInfo1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractInfo2, contractEntity.contractInfo2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractInfo3, contractEntity.contractInfo3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractTitle, contractEntity.contractTitle)) {
            return false;
        }
        if (this.hasAccessToDecla != contractEntity.hasAccessToDecla) {
            return false;
        }
        if (this.hasAccessToDetail != contractEntity.hasAccessToDetail) {
            return false;
        }
        if (this.isExpended != contractEntity.isExpended) {
            return false;
        }
        // The product is compared by reference with ==, not with equals.
        return this.product == contractEntity.product;
    }

    public final boolean isHasAccessToDecla() {
        return this.hasAccessToDecla;
    }

    public final boolean isHasAccessToDetail() {
        return this.hasAccessToDetail;
    }

    public final Universe2 getProduct() {
        return this.product;
    }

    public int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, in the
        // same field order that equals uses. Int overflow wraps, which only changes the hash
        // value. The strings need no null guard because the constructor rejects null.
        int hashCode = ((((((((this.contractNumber.hashCode() * 31) + this.contractInfo1.hashCode()) * 31) + this.contractInfo2.hashCode()) * 31) + this.contractInfo3.hashCode()) * 31) + this.contractTitle.hashCode()) * 31;
        boolean z = this.hasAccessToDecla;
        // Each boolean adds 1 when true and 0 when false before the next multiplication by 31.
        if (z) {
            z = true;
        }
        int i2 = z ? 1 : 0;
        int i4 = (hashCode + i2) * 31;
        boolean z2 = this.hasAccessToDetail;
        if (z2) {
            z2 = true;
        }
        int i5 = z2 ? 1 : 0;
        int i7 = (i4 + i5) * 31;
        int i = this.isExpended ? 1 : 0;
        // The product's hash is added last, after the final multiplication, so it is the only
        // field not scaled by 31.
        return ((i7 + i) * 31) + this.product.hashCode();
    }

    public final boolean isExpended() {
        return this.isExpended;
    }

    public String toString() {
        return "ContractEntity(contractNumber=" + this.contractNumber + ", contractInfo1=" + this.contractInfo1 + ", contractInfo2=" + this.contractInfo2 + ", contractInfo3=" + this.contractInfo3 + ", contractTitle=" + this.contractTitle + ", hasAccessToDecla=" + this.hasAccessToDecla + ", hasAccessToDetail=" + this.hasAccessToDetail + ", isExpended=" + this.isExpended + ", product=" + this.product + ')';
    }
}
