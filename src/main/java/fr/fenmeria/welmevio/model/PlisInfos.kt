/*
 * Pairs a list of idDoc strings with one cdTySin code.
 */
package fr.fenmeria.welmevio.model

data class PlisInfos(
    val idDoc: List<String>,
    val cdTySin: String
)
