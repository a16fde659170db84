/*
 * Holds one professional-list reply, pairing a status, a numeric code and a message with the
 * RemoteOptiSantisProfessional entries it carries.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.response

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.RemoteOptiSantisProfessional

data class RemoteOptiSantisProfessionalResponse(
    val status: String,
    val code: Int,
    val message: String,
    val data: List<RemoteOptiSantisProfessional>
)
