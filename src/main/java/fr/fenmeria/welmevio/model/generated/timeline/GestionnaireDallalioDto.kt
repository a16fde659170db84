package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

/** Gestionnaire de dallalio. */
data class GestionnaireDallalioDto(
    @SerializedName("nom") val nom: String,
    @SerializedName("prenom") val prenom: String,
    @SerializedName("initiales") val initiales: String,
    @SerializedName("id_externe_ugs") val idExterneUgs: String,
    @SerializedName("numero_telephone") val numeroTelephone: String,
)
