/*
 * Holds one request-tracking entry decoded by Gson, where each SerializedName maps a capitalized
 * JSON key onto a property and RefDemande is read as an integer.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.SerializedName

data class SuiviDemandeResponse(
    @SerializedName("DateCloture")
    val dateCloture: String,
    @SerializedName("DateDemande")
    val dateDemande: String,
    @SerializedName("Etat")
    val etat: String,
    @SerializedName("Objet")
    val objet: String,
    @SerializedName("NomTableDemande")
    val tableDemande: String,
    @SerializedName("RefDemande")
    val refDemande: Int,
    @SerializedName("Statut")
    val statut: String
    )
