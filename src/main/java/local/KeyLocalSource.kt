package local

import app.coach.model.ParcoursSummary
import app.procedure.repository.ProcedureRepository
import remote.KeySource

/** The summary of the programmes of one kind (1 health, 2 wellbeing), through the programmes repository. */
class KeyLocalSource(private val repository: ProcedureRepository) : KeySource {
    override suspend fun fetch(count: Int): ParcoursSummary? = repository.getParcoursSummary(count).firstOrNull()
}
