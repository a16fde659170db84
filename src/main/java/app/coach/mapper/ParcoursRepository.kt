package app.coach.mapper

import app.coach.model.ParcoursData
import app.coach.model.ParcoursSeance
import app.coach.model.ParcoursSummary
import app.procedure.repository.ProcedureRepository
import kotlin.coroutines.cancellation.CancellationException

class ParcoursRepository(
    private val wsParcoursSeanceWS: SeanceDataSource,
    private val wsParcoursSummaryWS: SummaryDataSource,
    private val wsParcoursWS: ParcoursDataSource
): ProcedureRepository {

    private val mapper = ParcoursMapper()

    /**
     * Any exception from loading or mapping, other than cancellation, yields null, so callers cannot tell a failed request
     * from a procedure with no parcours.
     */
    override suspend fun getParcours(procedureId: Int): ParcoursData? {
        return try {
            val data = wsParcoursWS.loadParcours(procedureId)
            return mapper.toParcoursData(data.data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    override suspend fun getParcoursSummary(procedureId: Int): List<ParcoursSummary> {
        val data = wsParcoursSummaryWS.loadSummary(procedureId)
        // If a single summary fails to map, the whole request fails.
        return data.data.map { mapper.toSummary(it) }
    }

    override suspend fun getSeance(procedureId: Int): ParcoursSeance? {
        return try {
            val seance = wsParcoursSeanceWS.loadSeance(procedureId)
            return mapper.toSeance(seance.data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }
}
