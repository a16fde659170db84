/*
 * Wraps one nullable value that Gson reads from the JSON key lnSaiCrs.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.SerializedName

data class Generalites(
    @SerializedName("lnSaiCrs")
    val saison:String?
)
