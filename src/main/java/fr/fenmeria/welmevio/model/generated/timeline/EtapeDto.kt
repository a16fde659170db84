package fr.fenmeria.welmevio.model.generated.timeline

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Une étape du parcours dallalio. */
data class EtapeDto(
    @SerializedName("id") val id: String,
    @SerializedName("titre") val titre: String,
    @SerializedName("numero_ordre") val numeroOrdre: BigDecimal,
    @SerializedName("indicateur_etape_en_cours") val indicateurEtapeEnCours: Boolean,
    @SerializedName("indicateur_modification") val indicateurModification: Boolean,
    @SerializedName("indicateur_etape_retour") val indicateurEtapeRetour: Boolean,
    /** Date d'ouverture (peut être absente). */
    @SerializedName("date_ouverture") val dateOuverture: String? = null,
    @SerializedName("id_intervenant_etape") val idIntervenantEtape: String? = null,
    @SerializedName("date_rendez_vous") val dateRendezVous: String? = null,
)
