/*
 * Holds the deserialized first and last Int values, an open flag and a type string, alongside the
 * keyed day sections.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

data class RemoteOptiSantisTimes(
    val last: Int,
    val first: Int,
    val is_open: Boolean,
    val type: String,
    val section: RemoteOptiSantisSections
)
