package send

/** JSON body of api/sante/DemandeRemboursement. */
data class RefundRequest(
    val identifiant: String,
    val site: String,
    val documents: List<DocumentPayload>
)
