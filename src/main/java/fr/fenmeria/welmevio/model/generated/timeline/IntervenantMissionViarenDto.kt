/*
 * Holds one mission participant read from JSON: its identifier, role and label, plus optional
 * artisan, works-service and expert details.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class IntervenantMissionViarenDto(
    @SerializedName("id_intervenant") val idIntervenant: String,
    @SerializedName("role") val role: String,
    @SerializedName("libelle_intervenant") val libelleIntervenant: String,
    @SerializedName("artisan") val artisan: ArtisanDto? = null,
    @SerializedName("service_travaux") val serviceTravaux: EntrepriseDto? = null,
    @SerializedName("intervenant_expert") val intervenantExpert: IntervenantExpertDto? = null,
)
