/*
 * Immutable holder of an expert file reference, nullable expert, appointments and events.
 */
package fr.fenmeria.welmevio.model.ws

data class MissionDarvaNonAuto (

    val referenceDossierExpert: String,
    val expert: ExpertDarva?,
    val rendezVousExpert: List<RendezVousExpert>,
    val evenements: List<AutreEvenementMission>
)
