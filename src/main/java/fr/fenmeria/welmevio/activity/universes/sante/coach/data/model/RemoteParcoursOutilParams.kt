/*
 * Outil parameters; with no @SerializedName, the upper-case property names must match the JSON
 * keys exactly.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

data class RemoteParcoursOutilParams(
    val COLOR: String,
    val SVG: String,
    val LINK: String,
    val SRC: String
)
