package app.talvezo.model

/** Address texts of a [Professional]. */
object AddressFormatter {

    /** Street line and "postal code town" line on one line, e.g. "12 rue de la Paix, 75002 PARIS". */
    @JvmStatic
    fun format(professional: Professional): String =
        listOf(professional.address, professional.cpAndVille)
            .filter { it.isNotBlank() }
            .joinToString(", ") { it.trim() }

    /** Fills [Professional.postalCode] and [Professional.city] of each professional from its "postal code town" line. */
    @JvmStatic
    fun format(professionals: List<Professional>) {
        professionals.forEach { professional ->
            val cpAndVille = professional.cpAndVille.trim()
            val postalCode = cpAndVille.substringBefore(' ')
            if (postalCode.length == 5 && postalCode.all { it.isDigit() }) {
                professional.postalCode = postalCode
                professional.city = cpAndVille.substringAfter(' ').trim()
            } else {
                professional.city = cpAndVille
            }
        }
    }

    /** Street line above the "postal code town" line, as shown in the detail panels. */
    @JvmStatic
    fun formatAddress(professional: Professional): String =
        listOf(professional.address, professional.cpAndVille)
            .filter { it.isNotBlank() }
            .joinToString("\n") { it.trim() }
}

/**
 * "Sector" line of an OptiSantis professional: the agreement sector, followed by the fees when the
 * service gives them, in [color]. Empty when the professional has no sector.
 */
fun formatSector(professional: Professional, color: Int): CharSequence {
    val sector = professional.secteurConventionne
    if (sector.isNullOrBlank()) return ""
    val fees = professional.honoraires
    val text = if (fees.isNullOrBlank()) sector.trim() else "${sector.trim()} - ${fees.trim()}"
    return android.text.SpannableString(text).apply {
        setSpan(
            android.text.style.ForegroundColorSpan(color), 0, text.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
