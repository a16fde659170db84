/*
 * Four non-null strings, so Kotlin callers must supply every value.
 */
package fr.fenmeria.welmevio.model.ws

data class InitEafBody(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val plateNumber: String
)
