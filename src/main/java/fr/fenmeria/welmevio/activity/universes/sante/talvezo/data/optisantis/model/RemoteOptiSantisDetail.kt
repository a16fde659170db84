/*
 * Wraps the single RemoteOptiSantisTimes value read from the times key.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

data class RemoteOptiSantisDetail(val times: RemoteOptiSantisTimes)
