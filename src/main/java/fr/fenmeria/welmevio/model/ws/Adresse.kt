/*
 * Holds a postal address that Gson maps to and from JSON, binding each of four nullable text
 * fields to its short JSON key.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves that field null.
 */
data class Adresse(
    /**  Numéro + Voie  */
    @Expose
    @SerializedName("liAdr")
    var numeroNomRue: String? = null,
    /**  Complément d'adresse  */
    @Expose
    @SerializedName("liAdrCplt")
    var complementAdresse: String? = null,
    /**  Code postal  */
    @Expose
    @SerializedName("cdPost")
    var codePostal: String? = null,
    /**  Libellé de la commune  */
    @Expose
    @SerializedName("liComu")
    var nomCommune: String? = null
)
