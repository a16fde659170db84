/*
 * Request parameters whose serialized keys differ from two property names: categoryId is sent as
 * "category" and maxResponse as "number", while radius and maxResponse may be null.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.param

import com.google.gson.annotations.SerializedName

data class OptiSantisSearchParam(
    @SerializedName("category") val categoryId: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("long") val long: Double,
    @SerializedName("radius") val radius: Int?,
    @SerializedName("number") val maxResponse: Int?
)
