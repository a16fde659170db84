/*
 * Gathers every contact of a dossier into one ListContactDossier. The manager, expert, artisan and
 * works-service participants are located through the DallalioDtoExtKt extension helpers. Each is
 * then handed to its own mapper, which is created fresh per call. The DARVA experts and
 * rendez-vous arrive already built from the caller and are stored unchanged.
 */
package mapper;

import fr.fenmeria.welmevio.model.ext.DallalioDtoExtKt;
import fr.fenmeria.welmevio.model.generated.timeline.IntervenantMissionViarenDto;
import fr.fenmeria.welmevio.model.generated.timeline.DallalioDto;
import fr.fenmeria.welmevio.model.ws.Artisan;
import fr.fenmeria.welmevio.model.ws.Expert;
import fr.fenmeria.welmevio.model.ws.ExpertDarva;
import fr.fenmeria.welmevio.model.ws.Gestionnaire;
import fr.fenmeria.welmevio.model.ws.ListContactDossier;
import fr.fenmeria.welmevio.model.ws.ServiceTravaux;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListContactDossierMapper {
    public final ListContactDossier toListContactDossier(DallalioDto dallalioDto, List<ExpertDarva> darvaExperts, List<ExpertDarva> rendezVousExperts) {
        Intrinsics.checkNotNullParameter(dallalioDto, "dallalioDto");
        GestionnaireMapper gestionnaireMapper = new GestionnaireMapper();
        ExpertMapper expertMapper = new ExpertMapper();
        ArtisanMapper artisanMapper = new ArtisanMapper();
        ServiceTravauxMapper serviceTravauxMapper = new ServiceTravauxMapper();

        // The manager and works-service participants are single and possibly null. Experts and
        // artisans are iterated, so those helpers must return non-null iterables.
        IntervenantMissionViarenDto intervenantGestionnaire = DallalioDtoExtKt.getIntervenantGestionnaire(dallalioDto);
        Iterable listIntervenantExpert = DallalioDtoExtKt.getListIntervenantExpert(dallalioDto);
        Iterable listIntervenantArtisans = DallalioDtoExtKt.getListIntervenantArtisans(dallalioDto);
        IntervenantMissionViarenDto intervenantServiceTravaux = DallalioDtoExtKt.getIntervenantServiceTravaux(dallalioDto);

        // The manager and management-unit DTOs must be non-null, because GestionnaireMapper checks
        // them.
        Gestionnaire gestionnaire = gestionnaireMapper.toGestionnaire(intervenantGestionnaire, dallalioDto.getGestionnaire(), dallalioDto.getUniteGestionDallalio());
        // The capacity is the collection's size when the iterable is a Collection, and 10
        // otherwise. The list keeps the participants' iteration order.
        ArrayList<Expert> experts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listIntervenantExpert, 10));
        Iterator it = listIntervenantExpert.iterator();
        while (it.hasNext()) {
            experts.add(expertMapper.toExpert((IntervenantMissionViarenDto) it.next()));
        }
        ArrayList<Artisan> artisans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listIntervenantArtisans, 10));
        Iterator it2 = listIntervenantArtisans.iterator();
        while (it2.hasNext()) {
            artisans.add(artisanMapper.toArtisan((IntervenantMissionViarenDto) it2.next()));
        }
        // The works service takes its date from the mission returned by
        // getFirstMissionWithMissionArtisant; a null participant or mission just leaves the
        // matching fields null.
        ServiceTravaux serviceTravaux = serviceTravauxMapper.toServiceTravaux(intervenantServiceTravaux, DallalioDtoExtKt.getFirstMissionWithMissionArtisant(dallalioDto));
        return new ListContactDossier(gestionnaire, experts, artisans, serviceTravaux, darvaExperts, rendezVousExperts);
    }
}
