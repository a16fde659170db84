package reimbursement

/**
 * Heights of the three bars of the refund estimate (social security, Fenmeria, rest to pay).
 */
data class MontantSizes(
    @get:JvmName("getSecuriteSocialeHeight") val remboursementSecuriteSociale: Float,
    @get:JvmName("getFenmeriaHeight") val remboursementFenmeria: Float,
    @get:JvmName("getResteAChargeHeight") val montantResteACharge: Float
)
