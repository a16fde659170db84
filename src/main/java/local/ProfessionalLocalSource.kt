package local

import app.coach.model.ParcoursData
import app.procedure.repository.ProcedureRepository
import remote.ProfessionalSource

/** One programme by id, through the programmes repository. */
class ProfessionalLocalSource(private val repository: ProcedureRepository) : ProfessionalSource {
    override suspend fun fetch(key: Int): ParcoursData? = repository.getParcours(key)
}
