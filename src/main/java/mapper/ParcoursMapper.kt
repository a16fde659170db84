package mapper

import app.coach.model.Parcours
import app.coach.model.ParcoursSeance
import app.coach.model.ParcoursTool
import app.coach.model.ParcoursToolKt
import app.seance.OutilUIData
import app.seance.ParcoursUIData
import app.seance.Seance

/**
 * Coach programme data -> what the coach screens show. States start as "not favourite" and "not
 * started"; the callers then set them from the stored favourites and finished seances.
 */
class ParcoursMapper {

    fun map(parcours: Parcours, category: String): ParcoursUIData {
        val params = parcours.params.firstOrNull()
        return ParcoursUIData(
            parcours.id,
            parcours.name,
            params?.description.orEmpty(),
            category,
            params?.imagePath.orEmpty(),
            parcours.date.date,
            parcours.updatedDate?.date,
            parcours.numberOfSeances,
            ParcoursUIData.FavorisState.NO_FAVORIS,
            ParcoursUIData.AvancementState.NOT_STARTED
        )
    }

    fun mapSeance(seance: ParcoursSeance): Seance = Seance(
        seance.id,
        seance.seanceName,
        seance.params.description,
        seance.params.image,
        seance.content,
        Seance.Advancement.NOT_STARTED
    )

    fun mapTool(tool: ParcoursTool): OutilUIData = OutilUIData(
        tool.id,
        tool.name,
        ParcoursToolKt.resolveContentPath(tool),
        ParcoursToolKt.resolveSvgPath(tool),
        tool.params.color,
        ParcoursToolKt.resolveSourceType(tool)
    )
}
