/*
 * Turns the amounts and labels of a RemboursementFenmeria into display strings, through static
 * methods that take the object as their only argument and keep no state. Totals, real consumption
 * and the ceiling go through formatAmount, while the three bonus amounts and the percentage go
 * through formatDecimal, so the two groups may print differently. getFormulaFullText builds on
 * getLibOptionsCompare, which joins up to two option labels with an ET separator.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement;

import app.util.DoubleExtKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Static formatting helpers for RemboursementFenmeria. Each throws through checkNotNullParameter
 * when the receiver is null.
 */
public final class RemboursementFenmeriaExt {

  public static final String getMontantReelConsommeString(RemboursementFenmeria $this$montantReelConsommeString) {
    Intrinsics.checkNotNullParameter($this$montantReelConsommeString, "<this>");
    return DoubleExtKt.formatAmount($this$montantReelConsommeString.getMontantReelConsomme());
  }

  public static final String getFormulaFullText(RemboursementFenmeria $this$formulaFullText) {
    Intrinsics.checkNotNullParameter($this$formulaFullText, "<this>");
    // Joins getLibelleFormuleCommerciale and the option text with one space, then trims, so empty
    // option text leaves no trailing space: label F with options A and B gives F A ET B, and with
    // no options just F.
    return StringsKt.trim($this$formulaFullText.getLibelleFormuleCommerciale() + " " + getLibOptionsCompare($this$formulaFullText)).toString();
  }

  public static final String getLibOptionsCompare(RemboursementFenmeria $this$libOptionsCompare) {
    Intrinsics.checkNotNullParameter($this$libOptionsCompare, "<this>");

    StringBuilder builder = new StringBuilder();

    // Null and length zero count alike as an empty label. With only option 1 set, say A, the
    // result is ET A.
    if (!($this$libOptionsCompare.getLibelleOption1() == null || $this$libOptionsCompare.getLibelleOption1().length() == 0)
            && ($this$libOptionsCompare.getLibelleOption2() == null || $this$libOptionsCompare.getLibelleOption2().length() == 0)) {
      builder.append("ET ").append($this$libOptionsCompare.getLibelleOption1());
    } else if (($this$libOptionsCompare.getLibelleOption1() == null || $this$libOptionsCompare.getLibelleOption1().length() == 0)
            && !($this$libOptionsCompare.getLibelleOption2() == null || $this$libOptionsCompare.getLibelleOption2().length() == 0)) {
      // Only option 2 set, say B: the result is ET B.
      builder.append("ET ").append($this$libOptionsCompare.getLibelleOption2());
    } else if ($this$libOptionsCompare.getLibelleOption1() == null || $this$libOptionsCompare.getLibelleOption1().length() == 0
            || $this$libOptionsCompare.getLibelleOption2() == null || $this$libOptionsCompare.getLibelleOption2().length() == 0) {
    } else {
      // This else is reached only when both labels are non-empty, because the empty branch above
      // takes every remaining case with an empty label, which is both empty and yields an empty
      // string. A and B give A ET B.
      builder.append($this$libOptionsCompare.getLibelleOption1()).append(" ").append("ET ").append($this$libOptionsCompare.getLibelleOption2());
    }

    String string = builder.toString();
    // StringBuilder.toString never returns null, so this check always passes.
    Intrinsics.checkNotNullExpressionValue(string, "builder.toString()");
    return string;
  }

  public static final String getMontantTotalRemboursementString(RemboursementFenmeria $this$montantTotalRemboursementString) {
    Intrinsics.checkNotNullParameter($this$montantTotalRemboursementString, "<this>");
    return DoubleExtKt.formatAmount($this$montantTotalRemboursementString.getMontantTotalRemboursement());
  }

  public static final String getMontantRemboursementHorsBonusString(RemboursementFenmeria $this$montantRemboursementHorsBonusString) {
    Intrinsics.checkNotNullParameter($this$montantRemboursementHorsBonusString, "<this>");
    return DoubleExtKt.formatAmount($this$montantRemboursementHorsBonusString.getMontantRemboursementHorsBonus());
  }

  public static final String getMontantBonus50String(RemboursementFenmeria $this$montantBonus50String) {
    Intrinsics.checkNotNullParameter($this$montantBonus50String, "<this>");
    return DoubleExtKt.formatDecimal($this$montantBonus50String.getMontantBonus50());
  }

  public static final String getMontantBonusVerreString(RemboursementFenmeria $this$montantBonusVerreString) {
    Intrinsics.checkNotNullParameter($this$montantBonusVerreString, "<this>");
    return DoubleExtKt.formatDecimal($this$montantBonusVerreString.getMontantBonusVerre());
  }

  public static final String getMontantBonusFidString(RemboursementFenmeria $this$montantBonusFidString) {
    Intrinsics.checkNotNullParameter($this$montantBonusFidString, "<this>");
    return DoubleExtKt.formatDecimal($this$montantBonusFidString.getMontantBonusFid());
  }

  /**
   * The percentage goes through formatDecimal like the bonuses, and no percent sign is added here.
   */
  public static final String getPourcentageRemboursementString(RemboursementFenmeria $this$pourcentageRemboursementString) {
    Intrinsics.checkNotNullParameter($this$pourcentageRemboursementString, "<this>");
    return DoubleExtKt.formatDecimal($this$pourcentageRemboursementString.getPourcentageRemboursement());
  }

  public static final String getMontantPlafondFenmeriaString(RemboursementFenmeria $this$montantPlafondFenmeriaString) {
    Intrinsics.checkNotNullParameter($this$montantPlafondFenmeriaString, "<this>");
    return DoubleExtKt.formatAmount($this$montantPlafondFenmeriaString.getMontantPlafondFenmeria());
  }

}
