/*
 * Carries the expert side of a mission: the expert's case reference and details, plus an optional
 * completion flag, appointments and other events.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class MissionDarvaNonAutoDto(
    @SerializedName("reference_dossier_expert") val referenceDossierExpert: String,
    @SerializedName("expert") val expert: ExpertDto,
    @SerializedName("indicateur_expertise_terminee") val indicateurExpertiseTerminee: Boolean? = null,
    @SerializedName("rendez_vous_expert") val rendezVousExpert: List<RendezVousExpertDto>? = null,
    @SerializedName("evenements") val evenements: List<AutreEvenementMissionDto>? = null,
)
