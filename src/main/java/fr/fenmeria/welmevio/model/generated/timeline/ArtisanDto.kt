/*
 * Gson-mapped JSON record of a trade category, company name and phone number, all required
 * strings.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class ArtisanDto(
    @SerializedName("categorie_metier")
    val categorieMetier: String,
    @SerializedName("nom_societe")
    val nomSociete: String,
    @SerializedName("numero_telephone")
    val numeroTelephone: String
)
