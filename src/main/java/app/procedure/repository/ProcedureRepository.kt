package app.procedure.repository

import app.coach.model.ParcoursData
import app.coach.model.ParcoursSeance
import app.coach.model.ParcoursSummary

/**
 * Lookups keyed by int ids, under the names its implementation (ParcoursRepository) and its users
 * (the local sources) give them.
 */
interface ProcedureRepository {
    suspend fun getParcours(procedureId: Int): ParcoursData?

    suspend fun getParcoursSummary(procedureId: Int): List<ParcoursSummary>

    suspend fun getSeance(procedureId: Int): ParcoursSeance?
}
