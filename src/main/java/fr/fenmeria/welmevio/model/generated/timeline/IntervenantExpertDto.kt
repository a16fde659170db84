package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

/** Expert intervenant, avec la référence de son dossier. */
data class IntervenantExpertDto(
    @SerializedName("reference_dossier_expert") val referenceDossierExpert: String,
    @SerializedName("expert") val expert: ExpertDto,
)
