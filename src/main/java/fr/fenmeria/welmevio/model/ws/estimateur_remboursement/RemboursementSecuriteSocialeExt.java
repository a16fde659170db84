package fr.fenmeria.welmevio.model.ws.estimateur_remboursement;

import app.util.DoubleExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class RemboursementSecuriteSocialeExt {

  /**
   * Uses formatAmount, the same as the total accessor for RemboursementFenmeria, so both totals
   * print alike.
   */
  public static final String getMontantTotalRemboursementString(RemboursementSecuriteSociale $this$montantTotalRemboursementString) {
    Intrinsics.checkNotNullParameter($this$montantTotalRemboursementString, "<this>");
    return DoubleExtKt.formatAmount($this$montantTotalRemboursementString.getMontantTotalRemboursement());
  }

}
