/*
 * Describes one time slot by start, end, day and duration; consultationType is nullable because
 * consultation_type may be absent.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

import com.google.gson.annotations.SerializedName

data class RemoteOptiSantisPeriod(val start: Long, val end: Long, val day: String, @field:SerializedName("consultation_type") val consultationType: String?, val duration: Double)
