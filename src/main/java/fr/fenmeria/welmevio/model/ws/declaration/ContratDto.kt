/*
 * Carries a contract's identifier, image and product code as strings, read from snake_case JSON
 * keys.
 */
package fr.fenmeria.welmevio.model.ws.declaration

import com.google.gson.annotations.SerializedName

data class ContratDto(
    @SerializedName("identifiant_contrat") val identifiantContrat: String,
    @SerializedName("image_contrat") val imageContrat: String,
    @SerializedName("code_produit") val codeProduit: String
)
