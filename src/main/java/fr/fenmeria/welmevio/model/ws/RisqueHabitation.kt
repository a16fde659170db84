/*
 * Holds the address and dwelling details of an insured home as read from web service JSON,
 * renaming the short wire keys to readable properties.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RisqueHabitation(
    @Expose var liRueRsk: String? = null,
    @Expose var liAdrCpltRsk: String? = null,
    @Expose var liComuRsk: String? = null,
    @Expose @SerializedName("cdPostRsk") var codePostal: String? = null,
    @Expose @SerializedName("tyRsd") var typeResidence: String? = null,
    @Expose @SerializedName("tyHab") var typeHabitation: String? = null,
    @Expose @SerializedName("liTyRsd") var libelleTypeResidence: String? = null,
    @Expose @SerializedName("nbPie") var nbPieces: Int = 0
)
