/*
 * A server date object with timezone type and name; the date itself is read through a custom Gson
 * adapter instead of Gson's default Date handling.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDateWithHours
import java.util.Date

data class RemoteParcoursDate(
    @JsonAdapter(JsonSerialiseDeserialiseDateWithHours::class) val date: Date,
    @SerializedName("timezone_type") val timezoneType: Int,
    val timezone: String
)
