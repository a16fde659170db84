/*
 * Holds one step of a file as decoded from JSON by Gson, with the annotated fields mapped to short
 * JSON keys and their dates converted by a custom adapter. The unannotated fields keep their
 * defaults until assigned and hold display state such as separators, scroll targets and
 * cancellation. Dates leave the class only as text in day/month/year form, or as an empty string
 * when unset.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDate
import listitem.ListItemTypes
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, display flags
 * included, not just the JSON fields.
 */
data class Etape(

    @Expose
    @SerializedName("idEtp")
    var idEtape: String? = null,

    @Expose
    @SerializedName("titrEtp")
    var libelleEtape: String? = null,

    @Expose
    @SerializedName("daOuvEtp")
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    private var dateOuvertureEtape: Date? = null,

    @Expose
    @SerializedName("noOrdEtp")
    var numeroOrdreEtape: Int = 0,

    @Expose
    @SerializedName("inEtpCrs")
    var isEnCours: Boolean = false,

    @Expose
    @SerializedName("idCctEtp")
    var idContact: String? = null,

    @Expose
    @SerializedName("daRdv")
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    var dateRdvEtape: Date? = null,

    @Expose
    @SerializedName("inMdfDaRdv")
    var dateModified: Boolean = false,

    @Expose @SerializedName("inEtpSutRet")
    var indEtpSuivantRetourArriere: Boolean = false,
    var realState: RealState = RealState.A_VENIR,
    var shouldDisplayCanceled: Boolean = false,
    var shouldDisplayIndispo: Boolean = false,
    var isDateRdvBeforeToday: Boolean = false,
    var shouldDisplayOnGoingSeparator: Boolean = false,
    var shouldBeScrolledTo: Boolean = false,
    var isCanalVisio: Boolean = false,
    var referenceDossierDarva: String = "",
    var isInstructionFenmeria: Boolean = false,
    var heureDebut: String = "",
    var heureFin: String = "",
    var isModified: Boolean = false,
    var isStepCanceled: Boolean = false,
    var canceledReason: RdvCancellationReason? = null,
    var dateReContact: Date? = null,
    var isFromRubriqueExpertise: Boolean = false
) {
    // A new formatter is built on each call, using the default locale and time zone, so day and
    // month are zero-padded and the year has four digits.
    private fun getFormattedDate(date: Date?) : String {
        if (date != null) {
            return SimpleDateFormat("dd/MM/yyyy").format(date)
        } else {
            return ""
        }
    }

    // The backing date is private, so this text is the only way to read the opening date.
    fun getDateOuvertureEtape() : String =
        getFormattedDate(dateOuvertureEtape)

    // The property dateRdvEtape already produces a JVM getter getDateRdvEtape returning Date, so
    // this same-named function needs a different JVM name to avoid a signature clash.
    @JvmName("getDateRdvEtapeText")
    fun getDateRdvEtape() : String =
        getFormattedDate(dateRdvEtape)

    fun getDateReContactEtape() : String =
        getFormattedDate(dateReContact)

    // The item type is resolved by the shared list-item helper
    fun getItemType() : Int {
        return ListItemTypes.getItemType(this)
    }

    // New steps start as A_VENIR unless another state is passed in.
    enum class RealState {
        EN_COURS, A_VENIR, TERMINE
    }
}
