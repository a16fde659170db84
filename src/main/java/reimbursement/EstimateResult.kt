package reimbursement

/**
 * One column of the formula comparison: the formula's name, and for each of the three bars
 * (social security, Fenmeria, rest to pay) its amount text and its height.
 */
data class EstimateResult(
    val formulaName: String,
    val socialAmount: String,
    val socialHeight: Float,
    val fenmeriaAmount: String,
    val fenmeriaHeight: Float,
    val racAmount: String,
    val racHeight: Float
)
