/*
 * Mutable contact record implementing ContactEntry, whose Gson keys are short codes mapped onto
 * descriptive properties.
 */
package fr.fenmeria.welmevio.model.ws

import claims.ContactEntry
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Artisan(
	@Expose @SerializedName("idCct") var idContact: String? = null,
	@Expose @SerializedName("liCct") var libelleContact: String? = null,
	@Expose @SerializedName("catMet") var corpsMetierArtisan: String? = null,
	@Expose @SerializedName("lnSoc") var nomSociete: String? = null,
	@Expose @SerializedName("noTel") var numeroTelArtisan: String? = null
) : ContactEntry
