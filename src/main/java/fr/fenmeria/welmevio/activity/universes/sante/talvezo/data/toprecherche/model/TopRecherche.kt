/*
 * Gson annotations map the JSON keys cdCatProSt, liCatProSt and tyCatProSt onto a category's code,
 * name and type.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.toprecherche.model

import com.google.gson.annotations.SerializedName

data class TopRecherche(
    @SerializedName("cdCatProSt")
    val categoryCode: String,
    @SerializedName("liCatProSt")
    val categoryName: String,
    @SerializedName("tyCatProSt")
    val categoryType: String,
)
