/*
 * Mutable manager contact record usable as a ContactEntry, filled by Gson from abbreviated JSON
 * keys; every field defaults to null.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import claims.ContactEntry

data class Gestionnaire(
    @SerializedName("idCct")
    @Expose
    var idContact: String? = null,
    @SerializedName("liCct")
    @Expose
    var libelleContact: String? = null,
    @SerializedName("lnNomGst")
    @Expose
    var nomGestionnaire: String? = null,
    @SerializedName("lnPnomGst")
    @Expose
    var prenomGestionnaire: String? = null,
    @SerializedName("teTrgGst")
    @Expose
    var trigrammeGestionnaire: String? = null,
    @SerializedName("cdUgs")
    @Expose
    var codeUgsGestionnaire: String? = null,
    @SerializedName("noTelGst")
    @Expose
    var numeroTelGestionnaire: String? = null,
    @Expose
    var adresseTsaUgs: Adresse? = null
) : ContactEntry
