package local

import app.coach.model.ParcoursSeance
import app.procedure.repository.ProcedureRepository
import remote.ItemSource

/** One session of a programme by id, through the programmes repository. */
class ItemLocalSource(private val repository: ProcedureRepository) : ItemSource {
    override suspend fun fetch(page: Int): ParcoursSeance? = repository.getSeance(page)
}
