/*
 * Builds, for one claim file, the list of its contacts whose contact id appears among the file's
 * document names, with ExpertDarva contacts first. The document names and the contact groups both
 * come from the same ClaimService. Each group is filtered the same way and appended in a fixed
 * order: experts, artisans, the manager, the works service, then the two ExpertDarva lists.
 * UnlistedContactsFilter returns the contacts this filter leaves out.
 */
package app.timeline2;

import claims.ContactEntry;
import claims.DallalioListListener;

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
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

public final class ListedContactsFilter implements DallalioListListener {
    private final ClaimService timelineRepository;

    public ListedContactsFilter(ClaimService timelineRepository2) {
        Intrinsics.checkNotNullParameter(timelineRepository2, "timelineRepository");
        this.timelineRepository = timelineRepository2;
    }

    @Override
    public List<ContactEntry> invoke(DossierDallalio dossierDallalio) {
        Intrinsics.checkNotNullParameter(dossierDallalio, "dossierDallalio");
        // The document names are fetched once and used as the lookup list for every contact group
        // below.
        List<String> listDocClient = this.timelineRepository.getDocumentNames(dossierDallalio);
        ClaimService claimService = this.timelineRepository;
        String idDallalio = dossierDallalio.getIdDallalio();
        // A file without an id, or a contact lookup that returns null, fails here with a
        // NullPointerException instead of returning an empty list.
        Intrinsics.checkNotNull(idDallalio);
        ListContactDossier listContactDossier = claimService.getContacts(idDallalio);
        Intrinsics.checkNotNull(listContactDossier);
        // Filled group by group, so the order before sorting is: experts, artisans, manager, works
        // service, ExpertDarva, then ExpertDarva appointment contacts.
        List arrayList = new ArrayList();
        Iterable<Expert> experts = listContactDossier.getExperts();
        // A null group is skipped; it adds no entries and raises no error.
        if (experts != null) {
            Collection filteredExperts = new ArrayList();
            for (Object element : experts) {
                Expert expert = (Expert) element;
                // A contact is kept only when its id is equal to one of the document names; a null
                // id matches only if that list holds null.
                if (CollectionsKt.contains(listDocClient, expert.getIdContact())) {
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
                if (CollectionsKt.contains(listDocClient, artisan.getIdContact())) {
                    filteredArtisans.add(element);
                }
            }
            arrayList.addAll(filteredArtisans);
        }
        Gestionnaire gestionnaire = listContactDossier.getGestionnaire();
        // The manager and the works service are single contacts, so each adds at most one entry.
        if (gestionnaire != null && CollectionsKt.contains(listDocClient, gestionnaire.getIdContact())) {
            arrayList.add(gestionnaire);
        }
        ServiceTravaux serviceTravaux = listContactDossier.getServiceTravaux();
        if (serviceTravaux != null && CollectionsKt.contains(listDocClient, serviceTravaux.getIdContact())) {
            arrayList.add(serviceTravaux);
        }
        Iterable<ExpertDarva> expertsDarva = listContactDossier.getExpertsDarva();
        if (expertsDarva != null) {
            Collection filteredExpertsDarva = new ArrayList();
            for (Object element : expertsDarva) {
                ExpertDarva expertDarva = (ExpertDarva) element;
                if (listDocClient.contains(expertDarva.getIdContact())) {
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
                if (listDocClient.contains(expertDarvaRdv.getIdContact())) {
                    filteredExpertsDarvaRdv.add(element);
                }
            }
            arrayList.addAll(filteredExpertsDarvaRdv);
        }
        // sortedWith is a stable sort, so the ExpertDarva entries move to the front while every
        // other contact keeps its group order.
        return CollectionsKt.sortedWith(arrayList, new ExpertDarvaFirstComparator());
    }

    // Orders ExpertDarva contacts before all other contacts.
    public static final class ExpertDarvaFirstComparator<T> implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            // Arguments are swapped so true sorts first: a ExpertDarva, b not gives
            // compareValues(false, true), a negative value, so a goes first. Two contacts of the
            // same kind compare as 0.
            return ComparisonsKt.compareValues(Boolean.valueOf(b instanceof ExpertDarva), Boolean.valueOf(a instanceof ExpertDarva));
        }
    }
}
