/*
 * Pairs a current flag with the list of periods for one day.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

data class RemoteOptiSantisDay(val current: Boolean, val periods: List<RemoteOptiSantisPeriod>)
