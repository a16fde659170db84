package send

/** JSON body of api/sante/EnregistrementDevis. */
data class QuoteRequest(
    val identifiant: String,
    val site: String,
    val typeDevis: String,
    val documents: List<DocumentPayload>
)
