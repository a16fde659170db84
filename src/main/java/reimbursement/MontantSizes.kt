package reimbursement

/**
 * Heights of the three bars of the refund estimate (social security, Fenmeria, rest to pay).
 */
data class MontantSizes(
    @get:JvmName("getSecuriteSocialeHeight") val secuSize: Float,
    @get:JvmName("getFenmeriaHeight") val fenmeriaSize: Float,
    @get:JvmName("getResteAChargeHeight") val resteSize: Float
)
