/*
 * Returns, for one claim file, the contacts whose contact id does not appear among the file's
 * document names, the complement of ListedContactsFilter over the same groups. The document names
 * and contacts come from one ClaimService, and the groups are appended in the same order. Unlike
 * the listed filter, the result is not sorted.
 */
package app.timeline2;

import claims.ContactEntry;
import claims.DallalioListCallback;

import data.timeline.ClaimService;

import fr.fenmeria.welmevio.model.ws.Artisan;
import fr.fenmeria.welmevio.model.ws.DossierDallalio;
import fr.fenmeria.welmevio.model.ws.Expert;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;
import fr.fenmeria.welmevio.model.ws.Gestionnaire;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UnlistedContactsFilter implements DallalioListCallback {
    private final ClaimService timelineRepository;

    public UnlistedContactsFilter(ClaimService timelineRepository2) {
        Intrinsics.checkNotNullParameter(timelineRepository2, "timelineRepository");
        this.timelineRepository = timelineRepository2;
    }

    @Override
    public List<ContactEntry> invoke(DossierDallalio dossierDallalio) {
        Intrinsics.checkNotNullParameter(dossierDallalio, "dossierDallalio");
        List<String> listDocClient = this.timelineRepository.getDocumentNames(dossierDallalio);
        ClaimService claimService = this.timelineRepository;
        String idDallalio = dossierDallalio.getIdDallalio();
        Intrinsics.checkNotNull(idDallalio);
        ListContactDossier listContactDossier = claimService.getContacts(idDallalio);
        Intrinsics.checkNotNull(listContactDossier);
        List arrayList = new ArrayList();
        Iterable<Expert> experts = listContactDossier.getExperts();
        if (experts != null) {
            Collection filteredExperts = new ArrayList();
            for (Object element : experts) {
                Expert expert = (Expert) element;
                // A contact is kept here only when its id matches no document name, so with an
                // empty name list every contact in the group is returned.
                if (!CollectionsKt.contains(listDocClient, expert.getIdContact())) {
                    filteredExperts.add(element);
                }
            }
            arrayList.addAll(filteredExperts);
        }
        Iterable<Artisan> artisans = listContactDossier.getArtisans();
        if (artisans != null) {
            Collection filteredArtisans = new ArrayList();
            for (Object element : artisans) {
                Artisan artisan = (Artisan) element;
                if (!CollectionsKt.contains(listDocClient, artisan.getIdContact())) {
                    filteredArtisans.add(element);
                }
            }
            arrayList.addAll(filteredArtisans);
        }
        Gestionnaire gestionnaire = listContactDossier.getGestionnaire();
        // A null manager is skipped; a present one is added only when its id is not among the
        // document names.
        if (!(gestionnaire == null || CollectionsKt.contains(listDocClient, gestionnaire.getIdContact()))) {
            arrayList.add(gestionnaire);
        }
        ServiceTravaux serviceTravaux = listContactDossier.getServiceTravaux();
        // A null works service is skipped as well, so these two single contacts add at most one
        // entry each.
        if (!(serviceTravaux == null || CollectionsKt.contains(listDocClient, serviceTravaux.getIdContact()))) {
            arrayList.add(serviceTravaux);
        }
        Iterable<ExpertDarva> expertsDarva = listContactDossier.getExpertsDarva();
        if (expertsDarva != null) {
            Collection filteredExpertsDarva = new ArrayList();
            for (Object element : expertsDarva) {
                ExpertDarva expertDarva = (ExpertDarva) element;
                // Each ExpertDarva list is filtered the same way and keeps its own order.
                if (!listDocClient.contains(expertDarva.getIdContact())) {
                    filteredExpertsDarva.add(element);
                }
            }
            arrayList.addAll(filteredExpertsDarva);
        }
        Iterable<ExpertDarva> expertsDarvaRdv = listContactDossier.getExpertsDarvaRdv();
        if (expertsDarvaRdv != null) {
            Collection filteredExpertsDarvaRdv = new ArrayList();
            for (Object element : expertsDarvaRdv) {
                ExpertDarva expertDarvaRdv = (ExpertDarva) element;
                if (!listDocClient.contains(expertDarvaRdv.getIdContact())) {
                    filteredExpertsDarvaRdv.add(element);
                }
            }
            arrayList.addAll(filteredExpertsDarvaRdv);
        }
        // Returned in group order, without moving ExpertDarva entries to the front.
        return arrayList;
    }
}
