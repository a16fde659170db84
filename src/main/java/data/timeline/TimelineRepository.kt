/*
 * Keeps every dossier fetched through the API in an in-memory map keyed by its identifier, so its
 * contacts can be read later without another call. fetchDossier must run for an identifier before
 * getContacts, which otherwise returns null.
 */
package data.timeline

import app.sinister.api.DossierDallalioApi
import fr.fenmeria.welmevio.model.ws.DossierDallalio
import fr.fenmeria.welmevio.model.ws.ListContactDossier

internal class TimelineRepository(private val dossierDallalioApi: DossierDallalioApi) : ClaimService {

    private val dossiersByIdentifiant = mutableMapOf<String, DossierDallalio?>()

    override fun getContacts(identifiantDallalio: String): ListContactDossier? =
        dossiersByIdentifiant[identifiantDallalio]?.listeContacts

    /**
     * Gathers, across all rubriques, the idContact of each step that is in progress and has one; a
     * null rubriques gives an empty list.
     */
    override fun getDocumentNames(dossierDallalio: DossierDallalio): List<String> =
        dossierDallalio.rubriques?.flatMap { rubrique ->
            rubrique.etapes.filter { it.isEnCours && it.idContact != null }.map { it.idContact!! }
        } ?: emptyList()

    override suspend fun fetchDossier(identifiantDallalio: String) = storeDossierDallalio(identifiantDallalio)

    private suspend fun storeDossierDallalio(identifiantDallalio: String) =
        dossierDallalioApi.fetchDossier(identifiantDallalio).also {
            // Replaces any dossier stored earlier under the same identifier.
            dossiersByIdentifiant[identifiantDallalio] = it
        }
}
