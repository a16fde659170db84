/*
 * Holds the display settings for a parcours: a description, two font colors, two background colors
 * and an image path. SerializedName maps each snake_case JSON key to its camelCase property.
 */
package fr.fenmeria.welmevio.activity.universes.sante.coach.data.model

import com.google.gson.annotations.SerializedName

data class RemoteParcoursParams(
    val description: String,
    @SerializedName("font_color_1")
    val fontColor1: String,
    @SerializedName("font_color_2")
    val fontColor2: String,
    @SerializedName("back_color_1")
    val backColor1: String,
    @SerializedName("back_color_2")
    val backColor2: String,
    @SerializedName("image_path")
    val imagePath: String
)
