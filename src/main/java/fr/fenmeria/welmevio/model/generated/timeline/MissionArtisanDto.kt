/*
 * Carries the artisan side of a mission: two status flags, the sections and the participants, and
 * optionally the declared damages.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class MissionArtisanDto(
    @SerializedName("indicateur_timeline_indisponible") val indicateurTimelineIndisponible: Boolean,
    @SerializedName("indicateur_reclamation_encours") val indicateurReclamationEncours: Boolean,
    @SerializedName("rubriques") val rubriques: List<RubriqueDto>,
    @SerializedName("intervenants_mission") val intervenantsMission: List<IntervenantMissionViarenDto>,
    @SerializedName("dommages_declares") val dommagesDeclares: List<String>? = null,
)
