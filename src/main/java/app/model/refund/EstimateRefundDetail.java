/*
 * Mutable holder for one refund-estimate detail row: three nullable text fields (title, subtitle,
 * amount) and two ints for icon and color. Equality, hashing and the text form all use the five
 * fields, so changing any field through a setter changes the hash; an instance kept in a
 * hash-based collection must not be changed while it is there.
 */
package app.model.refund;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EstimateRefundDetail {
    private CharSequence title;
    private CharSequence subTitle;
    private CharSequence amount;
    private int icon;
    private int color;

    public EstimateRefundDetail() {
        // The mask 31 is binary 11111, which sets all five bits, so every field takes its default:
        // null for the texts and 0 for icon and color.
        this(null, null, null, 0, 0, 31, null);
    }

    public EstimateRefundDetail(CharSequence title, CharSequence subTitle, CharSequence amount, int icon, int color) {
        this.title = title;
        this.subTitle = subTitle;
        this.amount = amount;
        this.icon = icon;
        this.color = color;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public EstimateRefundDetail(CharSequence title, CharSequence subTitle, CharSequence amount, int icon, int color, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : subTitle, (mask & 4) != 0 ? null : amount, (mask & 8) != 0 ? 0 : icon, (mask & 16) != 0 ? 0 : color);
    }

    public final int getColor() {
        return this.color;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final CharSequence getAmount() {
        return this.amount;
    }

    public final CharSequence getSubTitle() {
        return this.subTitle;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EstimateRefundDetail)) {
            return false;
        }
        EstimateRefundDetail estimateRefundDetail = (EstimateRefundDetail) obj;
        // The text fields are compared with null-safe equals, so two nulls match. Matching still
        // depends on each CharSequence's own equals: a String and a StringBuilder with the same
        // characters are not equal.
        return Intrinsics.areEqual(this.title, estimateRefundDetail.title) && Intrinsics.areEqual(this.subTitle, estimateRefundDetail.subTitle) && Intrinsics.areEqual(this.amount, estimateRefundDetail.amount) && this.icon == estimateRefundDetail.icon && this.color == estimateRefundDetail.color;
    }

    public final void setColor(int value) {
        this.color = value;
    }

    public final void setIcon(int value) {
        this.icon = value;
    }

    public final void setAmount(CharSequence charSequence) {
        this.amount = charSequence;
    }

    @Override
    public int hashCode() {
        CharSequence charSequence = this.title;
        // Standard 31-multiplier hash in field order, with a null text adding 0. Example: all
        // texts null, icon 2, color 3 gives (0 * 31 + 2) * 31 + 3 = 65.
        int hashCode = (charSequence == null ? 0 : charSequence.hashCode()) * 31;
        CharSequence charSequence2 = this.subTitle;
        int hashCode2 = (hashCode + (charSequence2 == null ? 0 : charSequence2.hashCode())) * 31;
        CharSequence charSequence3 = this.amount;
        return ((((hashCode2 + (charSequence3 != null ? charSequence3.hashCode() : 0)) * 31) + this.icon) * 31) + this.color;
    }

    public final void setSubTitle(CharSequence charSequence) {
        this.subTitle = charSequence;
    }

    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    @Override
    public String toString() {
        CharSequence charSequence = this.title;
        CharSequence charSequence2 = this.subTitle;
        CharSequence charSequence3 = this.amount;
        // The casts to Object make concatenation call toString, and a null field prints as "null".
        // The label and the amount key in this output differ from the class and field names, so
        // searches in logs must use the strings written here.
        return "ItemEstimateRefundResultDetail(title=" + ((Object) charSequence) + ", subTitle=" + ((Object) charSequence2) + ", montant=" + ((Object) charSequence3) + ", icon=" + this.icon + ", color=" + this.color + ")";
    }
}
