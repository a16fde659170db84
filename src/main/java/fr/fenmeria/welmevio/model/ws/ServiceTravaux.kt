/*
 * Carries the works service contact and the date and time a mission was assigned, read from web
 * service JSON. Implementing ContactEntry lets it be used wherever that interface is expected.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDateWithHours
import claims.ContactEntry
import java.util.Date

/**
 * dhMis is read and written only through JsonSerialiseDeserialiseDateWithHours instead of Gson's
 * default Date handling, and stays null when absent.
 */
data class ServiceTravaux(
    @Expose
    @SerializedName("idCct")
    var idContact: String? = null,

    @Expose
    @SerializedName("liCct")
    var libelleContact: String? = null,

    @Expose
    @SerializedName("noTelTrv")
    var numeroTelServiceTravaux: String? = null,

    @JsonAdapter(JsonSerialiseDeserialiseDateWithHours::class)
    @Expose
    @SerializedName("dhMis")
    var dateHeureMissionnement: Date? = null
) : ContactEntry
