package locator

import app.professional.model.Category
import app.professional.model.CbpCategory
import app.professional.model.OptiSantisCategory
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.cbp.remote.model.RemoteCBPCategory
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.optisantis.model.RemoteOptiSantisCategory
import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.toprecherche.model.TopRecherche

/** Maps the service categories to the app's categories. */
internal class CategoryMapper {

    /** A "top search" of the home model is a CBP category when its type says so, an OptiSantis one otherwise. */
    fun toCategory(topRecherche: TopRecherche): Category =
        if (topRecherche.categoryType.equals(TYPE_CBP, ignoreCase = true)) {
            CbpCategory(topRecherche.categoryName, topRecherche.categoryCode)
        } else {
            OptiSantisCategory(topRecherche.categoryName, topRecherche.categoryCode)
        }

    fun toCbpCategory(category: RemoteCBPCategory): CbpCategory =
        CbpCategory(category.lib, category.code)

    fun toOptiSantisCategory(category: RemoteOptiSantisCategory): OptiSantisCategory =
        OptiSantisCategory(category.name, category.id)

    private companion object {
        const val TYPE_CBP = "CBP"
    }
}
