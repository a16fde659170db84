/*
 * Carries extra declaration fields as mutable strings under snake_case Gson keys; because every
 * field has a default, keys missing from the JSON keep that default.
 */
package fr.fenmeria.welmevio.model

import com.google.gson.annotations.SerializedName

data class ComplementDeclaration(
        @SerializedName("disponibilite")
        var disponibilite : String = "",


        @SerializedName("indicateur_blesse")
        var indicateurBlesse : String = "",

        @SerializedName("numero_telephone")
        var numeroTelephone: String = "",

        @SerializedName("type_demande")
        var typeDemande: String = ""

)
