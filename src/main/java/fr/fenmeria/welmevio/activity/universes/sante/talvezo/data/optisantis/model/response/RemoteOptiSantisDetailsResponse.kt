/*
 * Holds one detail-list reply, pairing a status, a numeric code and a message with its
 * RemoteOptiSantisDetail entries.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.RemoteOptiSantisDetail

data class RemoteOptiSantisDetailsResponse(
    val status: String,
    val code: Int,
    val message: String,
    val data: List<RemoteOptiSantisDetail>
)
