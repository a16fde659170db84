/*
 * Maps one JSON section through Gson: title, order number, two flags and optional nested EtapeDto
 * steps.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class RubriqueDto(
    @SerializedName("id") 
    val id: String,
    @SerializedName("titre") 
    val titre: String,
    @SerializedName("numero_ordre") 
    val numeroOrdre: BigDecimal,
    @SerializedName("indicateur_encours") 
    val indicateurEncours: Boolean,
    @SerializedName("indicateur_annulee") 
    val indicateurAnnulee: Boolean,
    @SerializedName("sous_titre") 
    val sousTitre: String? = null,
    @SerializedName("code_cas_attente") 
    val codeCasAttente: String? = null,
    @SerializedName("etapes") 
    val etapes: List<EtapeDto>? = null
)
