/*
 * Pairs an attachment's content string with its name, stored under the contenu_piece_jointe and
 * nom_piece_jointe keys.
 */
package fr.fenmeria.welmevio.model

import com.google.gson.annotations.SerializedName

data class PieceJointe (
        @SerializedName("contenu_piece_jointe")
        var contenuPieceJointe: String = "",

        @SerializedName("nom_piece_jointe")
        var nomPieceJointe: String = "")
