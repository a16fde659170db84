/*
 * Holds an estimator result mapped by Gson: the remaining charge comes from key mtRteChrCli,
 * alongside an optional list of fenmeria reimbursements and an optional social security object.
 * Parcelable is implemented by hand, so writeToParcel and Creator.createFromParcel must stay in
 * step. Each writes or reads the double first. Then comes a 0/1 presence flag for the list,
 * followed by its size and items. Last comes a presence flag for the social security object,
 * followed by the object.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class EstimateurResponse(
    @Expose @SerializedName("mtRteChrCli") var montantResteACharge: Double = 0.0,
    @Expose var remboursementFenmeria: List<RemboursementFenmeria>? = null,
    @Expose var remboursementSecuriteSociale: RemboursementSecuriteSociale? = null
) : Parcelable {

    /**
     * Each item writes itself inline with no length prefix, so the item's createFromParcel must
     * consume exactly what its writeToParcel produced.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(montantResteACharge)
        val remboursementFenmeria = remboursementFenmeria
        if (remboursementFenmeria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remboursementFenmeria.size)
            for (fenmeria in remboursementFenmeria) {
                fenmeria.writeToParcel(parcel, flags)
            }
        }
        val remboursementSecuriteSociale = remboursementSecuriteSociale
        if (remboursementSecuriteSociale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remboursementSecuriteSociale.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EstimateurResponse> {
        override fun createFromParcel(parcel: Parcel): EstimateurResponse {
            val montantResteACharge = parcel.readDouble()
            // A zero flag means the list was null, whereas an empty list is restored as an empty
            // ArrayList.
            val remboursementFenmeria = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RemboursementFenmeria>(size)
                for (index in 0 until size) {
                    list.add(RemboursementFenmeria.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val remboursementSecuriteSociale = if (parcel.readInt() != 0) {
                RemboursementSecuriteSociale.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return EstimateurResponse(montantResteACharge, remboursementFenmeria, remboursementSecuriteSociale)
        }

        override fun newArray(size: Int): Array<EstimateurResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateurResponse> = Creator()
    }
}
