/*
 * Builds the "Prise de contact" step from a mission's events and expert rendez-vous. The most
 * recent qualified or requalified event dates the step and shows that contact has started. The
 * first rendez-vous-taken event is then matched by its numeroObjet against the rendez-vous numeros
 * to decide whether the step is finished.
 */
package veldarex;

import fr.fenmeria.welmevio.model.generated.timeline.AutreEvenementMissionDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.generated.timeline.RendezVousExpertDto;
import fr.fenmeria.welmevio.model.ws.Etape;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import enums.NatureEchange;
import steps.StepId;

import app.util.StringUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class PriseContactStepBuilder {

    public final Etape buildPriseContactStep(MissionDarvaNonAutoDto missionDarva) {
        Intrinsics.checkNotNullParameter(missionDarva, "missionDarva");
        List<AutreEvenementMissionDto> evenements = missionDarva.getEvenements();
        AutreEvenementMissionDto evenementPriseDeContact = null;
        if (evenements != null) {
            List<AutreEvenementMissionDto> evenementsQualifies = new ArrayList<>();
            for (AutreEvenementMissionDto evenement : evenements) {
                if (Intrinsics.areEqual(evenement.getNatureEchange(),
                        NatureEchange.PRESTATION_QUALIFIEE.getValue()) ||
                                Intrinsics.areEqual(
                                        evenement.getNatureEchange(),
                                        NatureEchange.PRESTATION_REQUALIFIEE.getValue())) {
                    evenementsQualifies.add(evenement);
                }
            }
            // EventDateComparator puts the most recent date first, so firstOrNull keeps the latest
            // qualified event, or null when no event qualified.
            evenementPriseDeContact = (AutreEvenementMissionDto) CollectionsKt.firstOrNull(
                    CollectionsKt.sortedWith(evenementsQualifies, new EventDateComparator()));
        }

        List<AutreEvenementMissionDto> evenements2 = missionDarva.getEvenements();
        AutreEvenementMissionDto autreEvenement = null;
        if (evenements2 != null) {
            // Only the first RENDEZ_VOUS_PRIS event is kept, even when several exist.
            for (AutreEvenementMissionDto autreEvenementMissionDto : evenements2) {
                if (Intrinsics.areEqual(
                        autreEvenementMissionDto.getNatureEchange(),
                        NatureEchange.RENDEZ_VOUS_PRIS.getValue())) {
                    autreEvenement = autreEvenementMissionDto;
                    break;
                }
            }
        }

        List<RendezVousExpertDto> rendezVousExpert = missionDarva.getRendezVousExpert();
        boolean rdvPrisExist = false;
        if (rendezVousExpert != null) {
            for (RendezVousExpertDto rendezVousExpertDto : rendezVousExpert) {
                // With no such event the numero is compared with null, so only a rendez-vous whose
                // numero is null would match.
                if (Intrinsics.areEqual(rendezVousExpertDto.getNumero(),
                        autreEvenement == null ? null : autreEvenement.getNumeroObjet())) {
                    rdvPrisExist = true;
                    break;
                }
            }
        }

        Etape.RealState etatReel;
        // No qualified event gives A_VENIR whatever the rendez-vous are; a qualified event gives
        // TERMINE when a rendez-vous matched and EN_COURS otherwise.
        if (evenementPriseDeContact == null) {
            etatReel = Etape.RealState.A_VENIR;
        } else if (rdvPrisExist) {
            etatReel = Etape.RealState.TERMINE;
        } else {
            etatReel = Etape.RealState.EN_COURS;
        }

        // The date is parsed from the chosen event only when both the event and its date are
        // non-null; the "-expertDarva" reference is set only outside A_VENIR.
        return new Etape(StepId.PRISE_DE_CONTACT_DARVA.getId(), "Prise de contact",
                evenementPriseDeContact == null ? null :
                        (!Intrinsics.areEqual(evenementPriseDeContact.getDate(), null) ? StringUtilsKt.parseDate(evenementPriseDeContact.getDate()) : null),
                2, etatReel == Etape.RealState.EN_COURS,
                etatReel != Etape.RealState.A_VENIR ? missionDarva.getReferenceDossierExpert() +
                        "-expertDarva" : null, null,
                false, false, etatReel, false, false, false, false, false, false,
                missionDarva.getReferenceDossierExpert(), false, "", "", false, false,
                null, null, true);
    }
}
