/*
 * Holds one reimbursement entry whose JSON keys are short codes set through @SerializedName rather
 * than the property names.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDate
import java.util.Date

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor; the date goes
 * through JsonSerialiseDeserialiseDate and the amount stays text.
 */
data class RemboursementTimeline(
    @Expose @SerializedName("liRbt")
    var libelleObjetRemboursement: String? = null,
    @Expose @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    @SerializedName("daRbt") var dateRemboursement: Date? = null,
    @Expose @SerializedName("mtRbt")
    var montantRemboursement: String? = null,
    @Expose @SerializedName("mdRbt")
    var modeRemboursement: String? = null
)
