package documents

import android.net.Uri

/** A document attached to a quote or refund request. */
class ProcedureDocument(
    val name: String,
    val uri: Uri,
    val mimeType: String,
    val bytes: ByteArray,
    val sizeLabel: String,
    val size: Long
)
