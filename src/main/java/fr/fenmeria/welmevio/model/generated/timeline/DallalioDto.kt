/*
 * Maps one JSON record onto Kotlin properties for Gson, binding each property to its snake_case
 * key and nested objects to other DTOs. Three nested enums turn letter codes into constants. Dates
 * stay raw strings; nothing here parses them.
 */
package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so the `= null` defaults apply only when this class is built
 * from Kotlin code.
 */
data class DallalioDto(
    @SerializedName("id") val id: String,
    @SerializedName("garanties_sinistrees") val garantiesSinistrees: List<String>,
    @SerializedName("date_survenance") val dateSurvenance: String,
    @SerializedName("date_ouverture") val dateOuverture: String,
    @SerializedName("image_contrat_sinistree") val imageContratSinistree: ImageContratSinistreeDto,
    @SerializedName("code_etat") val codeEtat: CodeEtat,
    @SerializedName("code_type") val codeType: CodeType,
    @SerializedName("date_modification") val dateModification: String,
    @SerializedName("code_nature") val codeNature: CodeNature,
    @SerializedName("gestionnaire") val gestionnaire: GestionnaireDallalioDto,
    @SerializedName("unite_gestion_dallalio") val uniteGestionDallalio: UniteGestionDallalioDto,
    @SerializedName("missions") val missions: List<MissionDto>,
    @SerializedName("date_cloture") val dateCloture: String? = null,
    @SerializedName("date_reouverture") val dateReouverture: String? = null,
    @SerializedName("envois_documents") val envoisDocuments: List<DocumentDto>? = null,
    @SerializedName("remboursements") val remboursements: List<DetailReglementDto>? = null,
) {
    enum class CodeEtat(val value: String) {
        @SerializedName("E") e("E"),
        @SerializedName("T") t("T"),
        @SerializedName("C") c("C"),
        @SerializedName("A") a("A"),
    }

    enum class CodeType(val value: String) {
        @SerializedName("I") i("I"),
        @SerializedName("J") j("J"),
        @SerializedName("M") m("M"),
    }

    /**
     * "M" also appears in CodeType; each enum resolves it independently.
     */
    enum class CodeNature(val value: String) {
        @SerializedName("M") m("M"),
        @SerializedName("C") c("C"),
        /**
         * Matching uses the whole string, so "C" gives c and never cC.
         */
        @SerializedName("CC") cC("CC"),
    }
}
