package send

/** One document of a quote or refund request: its name, MIME type and base64 content. */
data class DocumentPayload(
    val nom: String,
    val typeMime: String,
    val contenu: String
)
