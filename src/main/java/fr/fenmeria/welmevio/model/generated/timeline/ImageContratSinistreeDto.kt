package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

/** Numéro du contrat d'assurance lié au dallalio. */
data class ImageContratSinistreeDto(
    @SerializedName("numero_contrat") val numeroContrat: String,
)
