package mapper

import app.procedure.model.ProcedureEntity
import app.procedure.model.ProcedureStatus
import fr.fenmeria.welmevio.model.ws.SuiviDemandeResponse
import java.text.Normalizer
import java.util.Locale

/**
 * One tracked health request (quote or refund request) -> what the tracking screen lists. The
 * "Statut" text gives the status: "En cours" is an ongoing request (blue), "Traité(e)" or
 * "Clôturé(e)" a processed one (green); any other text has no status.
 */
class ProcedureMapper {

    fun toEntity(response: SuiviDemandeResponse): ProcedureEntity = ProcedureEntity(
        response.objet.orEmpty(),
        response.dateDemande.orEmpty(),
        response.dateCloture.orEmpty(),
        toStatus(response.statut)
    )

    private fun toStatus(statut: String?): ProcedureStatus {
        val key = Normalizer.normalize(statut.orEmpty(), Normalizer.Form.NFD)
            .replace(Regex("\\p{M}"), "")
            .trim()
            .uppercase(Locale.FRANCE)
        return when {
            key == "EN COURS" -> ProcedureStatus.BlueStatus.INSTANCE
            key.startsWith("TRAITE") || key.startsWith("CLOTURE") -> ProcedureStatus.GreenStatus.INSTANCE
            else -> ProcedureStatus.NoneStatus.INSTANCE
        }
    }
}
