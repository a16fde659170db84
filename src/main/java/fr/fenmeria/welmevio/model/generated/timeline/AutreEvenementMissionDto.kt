/*
 * Gson-mapped JSON record of a mission event: a BigDecimal number, a date kept as unparsed text,
 * an exchange nature and an optional object number.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AutreEvenementMissionDto(
    @SerializedName("numero")
    val numero: BigDecimal,
    @SerializedName("date")
    val date: String,
    @SerializedName("nature_echange")
    val natureEchange: String,
    @SerializedName("numero_objet")
    val numeroObjet: BigDecimal? = null
)
