/*
 * Maps one expert appointment to and from JSON through Gson, binding each property to its
 * snake_case key; the date and times stay unparsed strings.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Only the last three fields default to null and may be left out when built in code.
 */
data class RendezVousExpertDto(
    @SerializedName("numero") 
    val numero: BigDecimal,
    @SerializedName("date") 
    val date: String,
    @SerializedName("heure") 
    val heure: String,
    @SerializedName("nom_expert") 
    val nomExpert: String,
    @SerializedName("prenom_expert") 
    val prenomExpert: String,
    @SerializedName("telephone_expert") 
    val telephoneExpert: String,
    @SerializedName("libelle") 
    val libelle: String,
    @SerializedName("statut") 
    val statut: String,
    @SerializedName("heure_fin") 
    val heureFin: String? = null,
    @SerializedName("date_recontact") 
    val dateRecontact: String? = null,
    @SerializedName("motif_annulation") 
    val motifAnnulation: String? = null
)
