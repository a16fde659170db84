/*
 * Immutable expert contact record usable as a ContactEntry; of its fields, only the address is
 * nullable.
 */
package fr.fenmeria.welmevio.model.ws

import claims.ContactEntry

data class ExpertDarva(
    val idContact: String,
    val titre: String,
    val nom: String,
    val numeroTelephone: String,
    val adresse: AdresseExpertDarva?,
    val prenom: String,
    val referenceDossier: String
) : ContactEntry
