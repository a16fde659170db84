package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

/** Identité et coordonnées de l'expert. */
data class ExpertDto(
    @SerializedName("titre") val titre: String,
    @SerializedName("nom") val nom: String,
    @SerializedName("numero_telephone") val numeroTelephone: String,
    @SerializedName("adresse") val adresse: AdresseDto,
    @SerializedName("prenom") val prenom: String? = null,
)
