package app.sinister.api

import fr.fenmeria.welmevio.model.ws.DossierDallalio
import fr.fenmeria.welmevio.utils.AppPreferences
import fr.fenmeria.welmevio.utils.SessionManager
import mapper.DossierDallalioMapper

/**
 * Fetches the follow-up of one claim (GET api/etat-avancement-dallalio/sinistres/{id}) and maps
 * it to the dossier the timeline shows.
 */
class DossierDallalioApi(
    private val dallalioApi: DallalioApi,
    private val mapper: DossierDallalioMapper = DossierDallalioMapper()
) {

    suspend fun fetchDossier(identifiantDallalio: String): DossierDallalio {
        val authorization = "Bearer " + SessionManager.getInstance().authToken.access_token
        val correlationId = AppPreferences.getInstance().correlationId
        val dto = dallalioApi.getDallalio(authorization, correlationId, identifiantDallalio)
        return mapper.toDossierDallalio(dto)
    }
}
