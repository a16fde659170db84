/*
 * Describes one file by name, Android Uri and an image flag.
 */
package fr.fenmeria.welmevio.model

import android.net.Uri

data class UploadDocument(
    val name: String,
    val uri: Uri,
    val isImage: Boolean
)
