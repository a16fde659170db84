/*
 * Gson-mapped JSON record of four required values: a refund object, a date kept as unparsed text,
 * a Float total and a mode code.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class DetailReglementDto(
    @SerializedName("objet_remboursement")
    val objetRemboursement: String,
    @SerializedName("date_reglement")
    val dateReglement: String,
    @SerializedName("montant_total")
    val montantTotal: Float,
    @SerializedName("code_mode_reglement")
    val codeModeReglement: String
)
