/*
 * Builds the "Expertise terminée" step from the mission's expertise-finished indicator alone, with
 * no date.
 */
package veldarex;

import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.ws.Etape;

import kotlin.jvm.internal.Intrinsics;

import steps.StepId;

public final class ExpertiseDoneStepBuilder {

    public final Etape buildExpertiseDoneStep(MissionDarvaNonAutoDto missionDarva) {
        Intrinsics.checkNotNullParameter(missionDarva, "missionDarva");
        // Only Boolean.TRUE gives TERMINE; false or null give A_VENIR, so the EN_COURS check
        // passed below is always false for this step.
        Etape.RealState etatReel = Intrinsics.areEqual(missionDarva.getIndicateurExpertiseTerminee(), Boolean.TRUE)
                ? Etape.RealState.TERMINE
                : Etape.RealState.A_VENIR;
        return new Etape(StepId.EXPERTISE_TERMINEE_DARVA.getId(),
                "Expertise terminée",
                null,
                5,
                etatReel == Etape.RealState.EN_COURS,
                etatReel != Etape.RealState.A_VENIR ? "travaux" : null,
                null,
                false,
                false,
                etatReel,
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
                true);
    }
}
