/*
 * Immutable event record with BigDecimal identifiers, where only date and numeroObjet are
 * nullable.
 */
package fr.fenmeria.welmevio.model.ws

import java.math.BigDecimal
import java.util.Date

data class AutreEvenementMission(
	val numero: BigDecimal,
	val date: Date?,
	val natureEchange: String,
	val numeroObjet: BigDecimal?
)
