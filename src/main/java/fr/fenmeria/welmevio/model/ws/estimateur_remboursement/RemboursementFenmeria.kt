/*
 * Holds one reimbursement estimate that Gson fills from the JSON keys named in each
 * SerializedName, and that can be passed between Android components as a Parcelable. writeToParcel
 * writes all seventeen properties in constructor order, and CREATOR rebuilds the object by reading
 * them back in that same order. The two lists must be changed together, because a Parcel stores
 * raw values by position with no field names.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemboursementFenmeria(
    @Expose
    @SerializedName("mtTotRbtPck")
    var montantTotalRemboursement: Double = 0.0,

    @Expose
    @SerializedName("pctRbtPck")
    var pourcentageRemboursement: Double = 0.0,

    @Expose
    @SerializedName("mtRbtHbnsPck")
    var montantRemboursementHorsBonus: Double = 0.0,

    @Expose
    @SerializedName("mtPlfPck")
    var montantPlafondFenmeria: Double = 0.0,

    @Expose
    @SerializedName("untPlfPck")
    var unitePlafond: String?,

    @Expose
    @SerializedName("mtFrfRelCsm")
    var montantReelConsomme: Double = 0.0,

    @Expose
    @SerializedName("mtFrf")
    var montantForfait: Double = 0.0,

    @Expose
    @SerializedName("untFrf")
    var uniteForfait: String?,

    @Expose
    @SerializedName("mtBns50")
    var montantBonus50: Double = 0.0,

    @Expose
    @SerializedName("mtBnsFdl")
    var montantBonusFid: Double = 0.0,

    @Expose
    @SerializedName("mtBnsVrrp")
    var montantBonusVerre: Double = 0.0,

    @Expose
    @SerializedName("inRbtFrsRel")
    var isIndicateurFraisReel: Boolean = false,

    @Expose
    @SerializedName("inForCmlCnt")
    var isIndicateurFormuleCommerciale: Boolean = false,

    @Expose
    @SerializedName("liForCml")
    var libelleFormuleCommerciale: String?,

    @Expose
    @SerializedName("difMtRteChrCliIni")
    var diffResteACharge: Double = 0.0,

    @Expose
    @SerializedName("liOpn1")
    var libelleOption1: String?,

    @Expose
    @SerializedName("liOpn2")
    var libelleOption2: String?
) : Parcelable {

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeDouble(montantTotalRemboursement)
        out.writeDouble(pourcentageRemboursement)
        out.writeDouble(montantRemboursementHorsBonus)
        out.writeDouble(montantPlafondFenmeria)
        out.writeString(unitePlafond)
        out.writeDouble(montantReelConsomme)
        out.writeDouble(montantForfait)
        out.writeString(uniteForfait)
        out.writeDouble(montantBonus50)
        out.writeDouble(montantBonusFid)
        out.writeDouble(montantBonusVerre)
        // Parcel has no boolean slot here, so each flag is stored as 1 or 0 and read back with !=
        // 0. Any nonzero int would therefore decode as true.
        out.writeInt(if (isIndicateurFraisReel) 1 else 0)
        out.writeInt(if (isIndicateurFormuleCommerciale) 1 else 0)
        out.writeString(libelleFormuleCommerciale)
        out.writeDouble(diffResteACharge)
        out.writeString(libelleOption1)
        out.writeString(libelleOption2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemboursementFenmeria> =
            object : Parcelable.Creator<RemboursementFenmeria> {
                // The arguments are read positionally and must mirror writeToParcel exactly. For
                // example, swapping the first two readDouble calls would silently exchange the
                // total amount and the percentage. readString may return null, which fits the
                // nullable String properties.
                override fun createFromParcel(`in`: Parcel) = RemboursementFenmeria(
                    `in`.readDouble(), `in`.readDouble(), `in`.readDouble(), `in`.readDouble(),
                    `in`.readString(), `in`.readDouble(), `in`.readDouble(), `in`.readString(),
                    `in`.readDouble(), `in`.readDouble(), `in`.readDouble(), `in`.readInt() != 0,
                    `in`.readInt() != 0, `in`.readString(), `in`.readDouble(), `in`.readString(),
                    `in`.readString()
                )

                // Returns a null-filled array that the framework fills when unparcelling arrays.
                override fun newArray(size: Int): Array<RemboursementFenmeria?> = arrayOfNulls(size)
            }
    }
}
