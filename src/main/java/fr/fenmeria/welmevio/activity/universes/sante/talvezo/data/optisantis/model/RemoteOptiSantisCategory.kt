/*
 * Describes one category by name, type and id, which Gson reads from the JSON keys text, type and
 * cat_id.
 */
package fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model

import com.google.gson.annotations.SerializedName

data class RemoteOptiSantisCategory(
    @field:SerializedName("text") val name: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("cat_id") val id: String
)
