/*
 * Reads the top-search categories from the home model held by the SessionManager singleton. It
 * returns an empty list when the model, its referentiels or its category list is missing.
 */
package app.search.top;

import fr.fenmeria.welmevio.activity.universes.sante.talvezo.data.toprecherche.model.TopRecherche;
import fr.fenmeria.welmevio.model.ws.AcceuilModel;
import fr.fenmeria.welmevio.model.ws.Referentiel;
import fr.fenmeria.welmevio.utils.SessionManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TopSearchSource {

    public final List<TopRecherche> getTopSearches() {
        AcceuilModel homeModel = SessionManager.getInstance().getHomeModel();
        Referentiel referentiels;
        List<TopRecherche> categoriesProSante;
        // Each assignment inside the condition runs only when the step before it gave a non-null
        // value, so the chain stops at the first null.
        if (homeModel == null || (referentiels = homeModel.getReferentiels()) == null
                || (categoriesProSante = referentiels.getCategoriesProSante()) == null) {
            categoriesProSante = CollectionsKt.emptyList();
        }
        return categoriesProSante;
    }
}
