/*
 * Holds an expert contact that Gson reads from and writes to JSON, and that can be used as a
 * ContactEntry.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import claims.ContactEntry

/**
 * All properties default to null, which gives Gson a no-argument constructor; each is marked
 * Expose so it survives Expose-only filtering, and adresseExpert uses its own name as its JSON
 * key.
 */
data class Expert(
    @Expose
    @SerializedName("idCct")
    var idContact: String? = null,
    @Expose
    @SerializedName("liCct")
    var libelleContact: String? = null,
    @Expose
    @SerializedName("cdCiv")
    var civiliteExpert: String? = null,
    @Expose
    @SerializedName("lnNom")
    var nomExpert: String? = null,
    @Expose
    @SerializedName("lnPnom")
    var prenomExpert: String? = null,
    @Expose
    @SerializedName("noTel")
    var numeroTelExpert: String? = null,
    @Expose
    @SerializedName("lnCbt")
    var nomCabinetExpert: String? = null,
    @Expose
    @SerializedName("idDosExe")
    var referenceDossierExpert: String? = null,
    @Expose
    var adresseExpert: Adresse? = null
) : ContactEntry
