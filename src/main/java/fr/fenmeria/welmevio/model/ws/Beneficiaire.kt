/*
 * Mutable person record mapped by Gson from short JSON keys, with every property optional and
 * defaulting to null.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDate
import java.util.Date

data class Beneficiaire(
    @Expose @SerializedName("cdSex") var codeSexe: String? = null,
    @Expose @SerializedName("lnNom") var nom: String? = null,
    @Expose @SerializedName("lnPnom") var prenom: String? = null,
    @Expose @SerializedName("daNais") @JsonAdapter(JsonSerialiseDeserialiseDate::class) var dateNaissance: Date? = null,
    @Expose @SerializedName("noInt") var numeroInterne: String? = null,
    @Expose @SerializedName("tyAss") var typeAssure: String? = null,
    @Expose @SerializedName("rgmAfl") var regimeAffiliation: String? = null,
    @Expose @SerializedName("rthAss") var rattachement: String? = null
)
