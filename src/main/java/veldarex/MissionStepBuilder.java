/*
 * Builds the "Mission d'expertise" step of a mission. It is TERMINE once any event has nature
 * PRESTATION_QUALIFIEE and EN_COURS otherwise, so it is never A_VENIR. The step date is the given
 * creation date string, parsed only when it is non-null.
 */
package veldarex;

import fr.fenmeria.welmevio.model.generated.timeline.AutreEvenementMissionDto;
import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.ws.Etape;

import kotlin.jvm.internal.Intrinsics;

import enums.NatureEchange;
import steps.StepId;

import app.util.StringUtilsKt;

import java.util.List;

public final class MissionStepBuilder {

    public final Etape buildMissionStep(MissionDarvaNonAutoDto missionDarva, String dateCreation) {
        Intrinsics.checkNotNullParameter(missionDarva, "missionDarva");
        List<AutreEvenementMissionDto> evenements = missionDarva.getEvenements();
        // The scan stops at the first matching event; a null event list leaves the flag false and
        // the step EN_COURS.
        boolean prestationQualifiee = false;
        if (evenements != null) {
            for (AutreEvenementMissionDto event : evenements) {
                if (Intrinsics.areEqual(event.getNatureEchange(), NatureEchange.PRESTATION_QUALIFIEE.getValue())) {
                    prestationQualifiee = true;
                    break;
                }
            }
        }
        Etape.RealState realState = prestationQualifiee ? Etape.RealState.TERMINE : Etape.RealState.EN_COURS;

        // The reference is the dossier reference plus "-expertDarva", so "R12" gives
        // "R12-expertDarva", and the bare dossier reference is passed further down as well.
        return new Etape(StepId.MISSION_EXPERTISE_DARVA.getId(),
                "Mission d'expertise",
                dateCreation == null ? null : StringUtilsKt.parseDate(dateCreation),
                1,
                realState == Etape.RealState.EN_COURS,
                missionDarva.getReferenceDossierExpert() + "-expertDarva",
                null,
                false,
                false,
                realState,
                false,
                false,
                false,
                false,
                false,
                false,
                missionDarva.getReferenceDossierExpert(),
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
