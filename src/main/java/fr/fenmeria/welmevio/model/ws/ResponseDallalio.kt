/*
 * Holds one claim record as read from a web-service JSON response, with each property mapped by
 * Gson to a short wire key. Dates go through the custom date adapter, and the name and phone
 * fields default to empty strings rather than null. infosGarage has neither @SerializedName nor
 * @Expose, so a Gson set to require @Expose neither reads nor writes it. The two helper methods
 * turn the opening date and the handler's name into display text.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDate
import java.text.SimpleDateFormat
import java.util.Date

data class ResponseDallalio(
    @SerializedName("idSin")
    @Expose
    var idSinister: String? = null,

    @SerializedName("noCnt")
    @Expose
    var contractNumber: String? = null,

    @SerializedName("noImg")
    @Expose
    var contractPictureNumber: String? = null,

    @SerializedName("daSvnSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    var sinisterHappenedDate: Date? = null,

    @SerializedName("daOuvSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    var sinisterOpenedDate: Date? = null,

    @SerializedName("cdSttSin")
    @Expose
    var sinsiterStatus: String? = null,

    @SerializedName("mtRglCliSin")
    @Expose
    var amountPaid: String? = null,

    @SerializedName("daReoSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    var sinisterReOpenDate: Date? = null,

    @SerializedName("daMdfSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    var sinisterModificationDate: Date? = null,

    @SerializedName("daCloSin")
    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    var sinisterCloseDate: Date? = null,

    @SerializedName("cdPdt")
    @Expose
    var sinisterProductCode: String? = null,

    @SerializedName("lnNomUnv")
    @Expose
    var sinisterUnivers: String? = null,

    @SerializedName("docUploades")
    @Expose
    var sinisterDocUpLoad: List<DocUpLoaded>? = null,

    @SerializedName("tyDoc")
    @Expose
    var sinisterDocumentType: DocType? = null,

    @SerializedName("cdTySin")
    @Expose
    var sinisterType: String? = null,

    @SerializedName("teTrgGst")
    @Expose
    var trigrammeGest: String? = null,

    @SerializedName("lnNomGst")
    @Expose
    var nomGest: String = "",

    @SerializedName("lnPnomGst")
    @Expose
    var prenomGest: String = "",

    @SerializedName("noTelGst")
    @Expose
    var noTelGest: String = "",

    @SerializedName("cdUgs")
    @Expose
    var codeUgs: String? = null,

    @SerializedName("inAcsTml")
    @Expose
    var hasTimelineAccess: Boolean = false,

    var infosGarage: MutableList<InfosGarage>? = null

) {
    // Returns the opening date as two-digit day and month and four-digit year, separated by
    // slashes, using the default time zone, or "" when the date is null.
    fun getFormattedDate(): String = sinisterOpenedDate?.let { SimpleDateFormat("dd/MM/yyyy").format(it) } ?: ""
    // Builds the first initial of prenomGest, a dot, then nomGest, for example "abc" and "Xyz"
    // give "A.Xyz".
    fun getHistoGestText() : String  {
        // An empty prenomGest gives "" even when nomGest is set, and checking first keeps [0] from
        // failing on an empty string.
        return if(prenomGest.isNotEmpty()) { "${prenomGest.capitalize()[0]}.$nomGest" } else { "" }
    }
}
