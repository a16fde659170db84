/*
 * Immutable value holder for one non-null id string, compared by value.
 */
package fr.fenmeria.welmevio.model.ws

data class InitEafResult(
    val id: String
)
