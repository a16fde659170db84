/*
 * Describes one section of a claim's follow-up, with its order number, in-progress and cancelled
 * flags and the list of Etape items it contains. Gson fills it from web service JSON.
 */
package fr.fenmeria.welmevio.model.ws

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rubrique(
    @Expose @SerializedName("idRub") var idRubrique: String? = null,
    @Expose @SerializedName("titrRub") var libelleRubrique: String? = null,
    @Expose @SerializedName("ssTitrRub") var sousTitreRubrique: String? = null,
    @Expose @SerializedName("cdCasAtt") var codeCasAttente: String? = null,
    @Expose @SerializedName("noOrdRub") var numeroOrdreRubrique: Int = 0,
    @Expose @SerializedName("inRubCrs") var isEnCours: Boolean = false,
    @Expose var etapes: List<Etape> = listOf(),
    @Expose @SerializedName("inRubAnn") var interventionAnnulee: Boolean = false,

    var showEtape: Boolean = false
)
