/*
 * Builds the "Rapport d'expertise" step from a mission's expert rendez-vous, its first conclusions
 * event and its expertise-finished indicator. The rendez-vous with the smallest numero is checked
 * for cancellation and supplies the date. The state is chosen from these, and the state then
 * decides the reference string and the waiting-for-gestionnaire flag.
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

import java.util.Date;
import java.util.List;

public final class RapportStepBuilder {

    public final Etape buildRapportStep(MissionDarvaNonAutoDto missionDarva) {
        Intrinsics.checkNotNullParameter(missionDarva, "missionDarva");

        List<RendezVousExpertDto> rendezVousExpert = missionDarva.getRendezVousExpert();
        // Sorting ascending and taking the first element picks the smallest numero; a null or
        // empty list gives null.
        RendezVousExpertDto lastRdv = rendezVousExpert == null
                ? null
                : (rendezVousExpert != null ? (RendezVousExpertDto) CollectionsKt.firstOrNull(
                        CollectionsKt.sortedWith(rendezVousExpert,
                                new RapportRdvNumeroComparator())) : null);

        // With no rendez-vous the cancellation flag is false and isCanceled is not called.
        boolean isRdvCancelledOrAnnule = lastRdv != null && RendezVousExpertDtoExtKt.isCanceled(lastRdv, missionDarva);

        List<AutreEvenementMissionDto> evenements = missionDarva.getEvenements();
        AutreEvenementMissionDto conclusionEvent = null;
        if (evenements != null) {
            for (AutreEvenementMissionDto it : evenements) {
                if (Intrinsics.areEqual(it.getNatureEchange(), NatureEchange.CONCLUSIONS_CREEES.getValue())) {
                    conclusionEvent = it;
                    break;
                }
            }
        }

        // The date is parsed only when that rendez-vous and its date string are both non-null.
        Date dateRdv = (lastRdv != null) && !Intrinsics.areEqual(lastRdv.getDate(), null) ? StringUtilsKt.parseDate(lastRdv.getDate()) : null;

        // TERMINE needs both a conclusions event and the indicator equal to Boolean.TRUE.
        // Otherwise EN_COURS needs a date for which isOlderThanDays(dateRdv, 1) is true, plus
        // either no cancellation or a conclusion passing isConclusionDelayEnough. Anything else is
        // A_VENIR, including every case with no rendez-vous date.
        Etape.RealState etatReel = conclusionEvent != null && Intrinsics.areEqual(missionDarva.getIndicateurExpertiseTerminee(), Boolean.TRUE) ?
                Etape.RealState.TERMINE :
                (dateRdv != null && DateExtKt.isOlderThanDays(dateRdv, 1) &&
                                (!isRdvCancelledOrAnnule || (conclusionEvent != null && AutreEvenementMissionDtoExtKt.isConclusionDelayEnough(conclusionEvent)))) ?
                        Etape.RealState.EN_COURS : Etape.RealState.A_VENIR;

        // True only in EN_COURS with a conclusion passing the delay check; the flag is also passed
        // into the step.
        boolean isWaitingForGestionnaire = etatReel == Etape.RealState.EN_COURS &&
                                (conclusionEvent != null) &&
                                AutreEvenementMissionDtoExtKt.isConclusionDelayEnough(conclusionEvent);
        // A_VENIR gives no reference and a waiting step gives "gestionnaire"; any other state
        // gives the dossier reference, "-expertDarvaRdv" and the numero, so "R12" and 3 give
        // "R12-expertDarvaRdv3".
        String reference = etatReel != Etape.RealState.A_VENIR ? isWaitingForGestionnaire ? "gestionnaire" :
                ((missionDarva.getReferenceDossierExpert() + "-expertDarvaRdv") + (lastRdv != null ? lastRdv.getNumero() : null)) : null;

        return new Etape(StepId.RAPPORT_EXPERTISE_DARVA.getId(), "Rapport d'expertise",
                null, 4, etatReel == Etape.RealState.EN_COURS, reference,
                null, false, false, etatReel, false, false, false,
                false, false, false, missionDarva.getReferenceDossierExpert(),
                isWaitingForGestionnaire, "", "", false,
                false, null, null, true);
    }
}
