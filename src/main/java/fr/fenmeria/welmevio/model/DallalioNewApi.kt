/*
 * Holds a payload of four parts mapped to snake_case JSON keys through Gson's SerializedName; each
 * part is nullable and defaults to null.
 */
package fr.fenmeria.welmevio.model

import com.google.gson.annotations.SerializedName

data class DallalioNewApi(
    @SerializedName("contrat")
    var contrat: ContratNewApi? = null,
    @SerializedName("complements_declaration")
    var complementDeclaration: ComplementDeclaration? = null,
    @SerializedName("declaration")
    var declaration: DeclarationNewApi? = null,
    @SerializedName("pieces_jointes")
    var piecesJointes: List<PieceJointe>? = null
)
