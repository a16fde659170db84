/*
 * Builds one "Confirmation de RDV" step per expert rendez-vous of a mission, in ascending numero
 * order, or a single placeholder step when there is none. The rendez-vous with the smallest numero
 * is the principal one. For each rendez-vous the event list is scanned for a modification and a
 * cancellation tied to its numero, and for the mission's first conclusions event. These flags, the
 * parsed rendez-vous date and the conclusion delay then decide the step state.
 */
package veldarex;

import fr.fenmeria.welmevio.model.ext.AutreEvenementMissionDtoExtKt;
import fr.fenmeria.welmevio.model.generated.timeline.AutreEvenementMissionDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.generated.timeline.RendezVousExpertDto;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.RendezVousExpertDtoExtKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import enums.NatureEchange;
import steps.StepId;

import app.util.DateExtKt;
import app.util.StringUtilsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RdvStepsBuilder {

    /**
     * Used only when no rendez-vous step was built; it has state A_VENIR and no date or reference.
     */
    private final Etape buildPlaceholderStep() {
        return new Etape(StepId.CONFIRMATION_RDV_DARVA.getId(),
                "Confirmation de RDV",
                null,
                3,
                false,
                null,
                null,
                false,
                false,
                Etape.RealState.A_VENIR,
                false,
                false,
                false,
                false,
                false,
                false,
                "",
                false,
                "",
                "",
                false,
                false,
                null,
                null,
                false);
    }

    public final List<Etape> buildRdvSteps(MissionDarvaNonAutoDto missionDarva) {
        List sortedRdvs;
        RendezVousExpertDto firstRdv;

        Intrinsics.checkNotNullParameter(missionDarva, "missionDarva");
        List<RendezVousExpertDto> rendezVousExpert = missionDarva.getRendezVousExpert();
        sortedRdvs = rendezVousExpert == null ? null : CollectionsKt.sortedWith(rendezVousExpert, new RdvNumeroComparator());
        // The principal numero comes from the first sorted element, and since null numeros sort
        // first, a rendez-vous with a null numero would become the principal one.
        BigDecimal rdvPrincipalNumero = sortedRdvs == null || (firstRdv = (RendezVousExpertDto) CollectionsKt.firstOrNull(sortedRdvs)) == null
                ? null
                : firstRdv.getNumero();

        List<Etape> steps = null;
        if (sortedRdvs != null) {
            // The capacity is the list size, because sortedRdvs is a collection.
            List<Etape> rdvSteps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedRdvs, 10));
            for (RendezVousExpertDto rdvDto : (List<RendezVousExpertDto>) sortedRdvs) {
                List<AutreEvenementMissionDto> evenements1;
                List<AutreEvenementMissionDto> evenements2;
                String dateRecontact;

                // Matching is by numero, so every rendez-vous sharing the principal numero is
                // treated as principal.
                boolean rdvPrincipal = Intrinsics.areEqual(rdvPrincipalNumero, rdvDto.getNumero());

                // The event list is read again for each of the three scans. Only an event whose
                // numeroObjet equals this rendez-vous numero sets the modified or cancelled flag.
                List<AutreEvenementMissionDto> evenements = missionDarva.getEvenements();
                boolean rdvModifie = false;
                if (evenements != null) {
                    for (AutreEvenementMissionDto evenement : evenements) {
                        if (Intrinsics.areEqual(evenement.getNatureEchange(), NatureEchange.RENDEZ_VOUS_EXPERT_MODIFIE.getValue())
                                && Intrinsics.areEqual(evenement.getNumeroObjet(), rdvDto.getNumero())) {
                            rdvModifie = true;
                            break;
                        }
                    }
                }
                boolean rdvAnnule = false;
                if ((evenements1 = missionDarva.getEvenements()) != null) {
                    for (AutreEvenementMissionDto evenement : evenements1) {
                        if (Intrinsics.areEqual(evenement.getNatureEchange(), NatureEchange.RENDEZ_VOUS_EXPERT_ANNULE.getValue())
                                && Intrinsics.areEqual(evenement.getNumeroObjet(), rdvDto.getNumero())) {
                            rdvAnnule = true;
                            break;
                        }
                    }
                }

                // The conclusion event is the mission's first CONCLUSIONS_CREEES event and is not
                // tied to this rendez-vous, so every pass of the loop finds the same one.
                AutreEvenementMissionDto conclusionEvent = null;
                if ((evenements2 = missionDarva.getEvenements()) != null) {
                    for (AutreEvenementMissionDto autreEvenement : evenements2) {
                        if (Intrinsics.areEqual(autreEvenement.getNatureEchange(),
                                NatureEchange.CONCLUSIONS_CREEES.getValue())) {
                            conclusionEvent = autreEvenement;
                            break;
                        }
                    }
                }

                Date rdvDateDate = StringUtilsKt.parseDate(rdvDto.getDate());
                boolean delayEnoughOfConclusion = (conclusionEvent != null) && AutreEvenementMissionDtoExtKt.isConclusionDelayEnough(conclusionEvent);

                Etape.RealState etatReel;
                // Only a principal rendez-vous can be EN_COURS: either its date passes
                // isTodayOrLaterDefault, or it was cancelled and no conclusion passes
                // isConclusionDelayEnough. For example, a cancelled principal with no conclusions
                // event stays EN_COURS, while every non-principal rendez-vous is TERMINE.
                if (rdvPrincipal && ((rdvDateDate != null &&
                        DateExtKt.isTodayOrLaterDefault(rdvDateDate, false, 1, null)) ||
                                        (!delayEnoughOfConclusion && rdvAnnule)))
                    etatReel = Etape.RealState.EN_COURS;
                else
                    etatReel = Etape.RealState.TERMINE;

                // Because the state here is only EN_COURS or TERMINE, every rendez-vous gets a
                // reference, so dossier "R12" and numero 3 give "R12-expertDarvaRdv3".
                String reference = etatReel != Etape.RealState.A_VENIR
                        ? missionDarva.getReferenceDossierExpert() + "-expertDarvaRdv" +
                                rdvDto.getNumero() : null;

                // The video flag is set when the label, lowercased with French rules, equals "en
                // visio". A missing end time becomes an empty string, and a recontact date is
                // parsed only when present.
                rdvSteps.add(new Etape(StepId.CONFIRMATION_RDV_DARVA.getId(), "Confirmation de RDV", null,
                        3, etatReel == Etape.RealState.EN_COURS,
                        reference,
                        rdvDateDate, false, false, etatReel, false,
                        false, false, false,
                        false, Intrinsics.areEqual(rdvDto.getLibelle().toLowerCase(Locale.FRENCH), "en visio"),
                        missionDarva.getReferenceDossierExpert(), false, rdvDto.getHeure(),
                        (rdvDto.getHeureFin() != null) ? rdvDto.getHeureFin() : "", rdvModifie,
                        rdvAnnule, RendezVousExpertDtoExtKt.getCancellationReason(rdvDto),
                        (dateRecontact = rdvDto.getDateRecontact()) != null ? StringUtilsKt.parseDate(dateRecontact) : null,
                        true));
            }
            steps = rdvSteps;
        }
        // A null rendez-vous list and an empty one both end in a one-element list holding the
        // placeholder step.
        return (steps == null ? CollectionsKt.emptyList() : steps).isEmpty() ? CollectionsKt.listOf(buildPlaceholderStep()) : steps;
    }
}
