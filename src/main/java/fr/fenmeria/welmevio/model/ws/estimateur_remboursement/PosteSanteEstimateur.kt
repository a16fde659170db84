/*
 * Gson-mapped pair of a label read from key liFamGar and an optional list of estimator codes.
 */
package fr.fenmeria.welmevio.model.ws.estimateur_remboursement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PosteSanteEstimateur(
    @Expose @SerializedName("liFamGar") var libelle: String?,
    @Expose var codesEstimateur: List<CodeEstimateur>? = null
)
