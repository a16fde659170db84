/*
 * Describes one mission read from JSON, with its identifier, type code and date, and any or none
 * of the expert and artisan sub-missions attached.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

data class MissionDto(
    @SerializedName("id") val id: String,
    @SerializedName("code_type_missionnement") val codeTypeMissionnement: String,
    @SerializedName("date_missionnement") val dateMissionnement: String,
    @SerializedName("mission_darva_non_auto") val missionDarvaNonAuto: MissionDarvaNonAutoDto? = null,
    @SerializedName("mission_artisan") val missionArtisan: MissionArtisanDto? = null,
)
