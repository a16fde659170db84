/*
 * Holds one category-list reply, pairing a status string, a numeric code and a message with its
 * RemoteOptiSantisCategory items.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.RemoteOptiSantisCategory

data class RemoteOptiSantisCategoryResponse(
    val status: String,
    val code:Int,
    val message: String,
    val data: List<RemoteOptiSantisCategory>
)
