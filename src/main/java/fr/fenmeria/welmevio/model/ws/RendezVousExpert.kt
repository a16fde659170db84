/*
 * Immutable record of one expert appointment, including its status and cancellation reason.
 */
package fr.fenmeria.welmevio.model.ws

import java.math.BigDecimal
import java.util.Date

/**
 * Only date and dateRecontact may be null; numero is held as BigDecimal.
 */
data class RendezVousExpert(
    val numero: BigDecimal,
    val date: Date?,
    val heure: String,
    val nomExpert: String,
    val prenomExpert: String,
    val telephoneExpert: String,
    val libelle: String,
    val statut: String,
    val dateRecontact: Date?,
    val motifAnnulation: String
)
