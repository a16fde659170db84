/*
 * Holds the social-security share of a reimbursement estimate: three amounts and a start date.
 * Gson fills these from JSON, using JsonSerialiseDeserialiseDate to convert the date. The object
 * can also cross component boundaries as a Parcelable, written and read back in the same
 * four-field order.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import fr.fenmeria.welmevio.model.JsonSerialiseDeserialiseDate

import java.util.Date

data class RemboursementSecuriteSociale(
    @Expose
    @SerializedName("mtTotRbtSecu")
    var montantTotalRemboursement: Double = 0.0,

    @Expose
    @SerializedName("pctRbtSecu")
    var pourcentageRemboursement: Double = 0.0,

    @Expose
    @SerializedName("mtBasRbtSecu")
    var montantRemboursementBase: Double = 0.0,

    @Expose
    @JsonAdapter(JsonSerialiseDeserialiseDate::class)
    @SerializedName("daRbtSecu")
    var dateDebutRemb: Date?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeDouble(montantTotalRemboursement)
        out.writeDouble(pourcentageRemboursement)
        out.writeDouble(montantRemboursementBase)
        // The Date is stored as a Serializable. A null date is written as null and comes back as
        // null through the nullable cast in createFromParcel.
        out.writeSerializable(dateDebutRemb)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemboursementSecuriteSociale> =
            object : Parcelable.Creator<RemboursementSecuriteSociale> {
                // The reads follow the write order: the three doubles first, then the serialized
                // date cast back to Date?.
                override fun createFromParcel(`in`: Parcel): RemboursementSecuriteSociale {
                    return RemboursementSecuriteSociale(
                        `in`.readDouble(),
                        `in`.readDouble(),
                        `in`.readDouble(),
                        `in`.readSerializable() as Date?
                    )
                }

                // Gives the framework a null-filled array of the requested size.
                override fun newArray(size: Int): Array<RemboursementSecuriteSociale?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
