/*
 * Declares the calls made for one claim number: a suspending dossier fetch, a contacts lookup, and
 * the document names of a dossier.
 */
package data.timeline;

import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ClaimService {
    Object fetchDossier(String claimNumber, Continuation<? super DossierDallalio> continuation);

    ListContactDossier getContacts(String claimNumber);

    List<String> getDocumentNames(DossierDallalio dossier);
}
