/*
 * Describes one declaration decoded by Gson, with its contract nested as a ContratDto and its
 * state and origin held as enums. Only referenceAction is declared nullable.
 */
package fr.fenmeria.welmevio.model.ws.declaration

import com.google.gson.annotations.SerializedName

data class DeclarationDto(
    @SerializedName("identifiant_declaration")
    val identifiantDeclaration: String,

    @SerializedName("contrat")
    val contrat: ContratDto,

    @SerializedName("date_creation")
    val dateCreation: String,

    @SerializedName("code_etat")
    val codeEtat: CodeEtat,

    @SerializedName("origine_declaration")
    val origineDeclaration: Origin,

    @SerializedName("reference_action")
    val referenceAction: String?
) {
    /**
     * Gson picks the constant by its SerializedName code, not by value, which repeats that code as
     * a string; a code not listed here decodes to null.
     */
    enum class CodeEtat(val value: String) {
        @SerializedName("E")
        EN_ATTENTE("E"),

        @SerializedName("R")
        REFUS("R"),

        @SerializedName("A")
        ANNULE("A"),

        @SerializedName("S")
        DALLALIO("S"),

        @SerializedName("Z")
        SANS_SUITE("Z")
    }

    /**
     * Constant names can differ from their codes, so NPTSESA is what JSON "NEPTU" becomes.
     */
    enum class Origin(val value: String) {
        @SerializedName("GNSYS")
        GENESYS("GNSYS"),

        @SerializedName("SPSIN")
        SPHONESIN("SPSIN"),

        @SerializedName("SNBAM")
        SESAMENET("SNBAM"),

        @SerializedName("MAF")
        MAF("MAF"),

        @SerializedName("NEPTU")
        NPTSESA("NEPTU"),

        @SerializedName("ECONSTAT")
        ECONSTAT("ECONSTAT"),

        @SerializedName("EAF")
        EAF("EAF")
    }
}
