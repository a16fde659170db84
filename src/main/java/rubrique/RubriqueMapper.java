/*
 * Builds one timeline section from a DARVA mission by asking a builder for each step kind. The
 * appointment steps, as many as their builder returns, sit between first contact and expertise
 * done. The section counts as ongoing when any of its steps does.
 */
package rubrique;

import fr.fenmeria.welmevio.model.generated.timeline.MissionDarvaNonAutoDto;
import fr.fenmeria.welmevio.model.ws.Etape;
import fr.fenmeria.welmevio.model.ws.Rubrique;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import veldarex.ExpertiseDoneStepBuilder;
import veldarex.MissionStepBuilder;
import veldarex.PriseContactStepBuilder;
import veldarex.RapportStepBuilder;
import veldarex.RdvStepsBuilder;

/**
 * The section of the timeline that follows one DARVA expertise mission: mission, first contact,
 * appointments, expertise done and report, in that order.
 */
public final class RubriqueMapper {

    /**
     * missionDarva and idRubrique fail at once when null; dateMissionnement is not checked and
     * goes only to the mission step.
     */
    public final Rubrique fromMissionDarva(int numero, MissionDarvaNonAutoDto missionDarva, String idRubrique, String dateMissionnement) {
        Intrinsics.checkNotNullParameter(missionDarva, "missionDarva");
        Intrinsics.checkNotNullParameter(idRubrique, "idRubrique");
        List<Etape> etapes = new ArrayList<>();
        etapes.add(new MissionStepBuilder().buildMissionStep(missionDarva, dateMissionnement));
        etapes.add(new PriseContactStepBuilder().buildPriseContactStep(missionDarva));
        etapes.addAll(new RdvStepsBuilder().buildRdvSteps(missionDarva));
        etapes.add(new ExpertiseDoneStepBuilder().buildExpertiseDoneStep(missionDarva));
        etapes.add(new RapportStepBuilder().buildRapportStep(missionDarva));
        boolean enCours = false;
        // Stops at the first ongoing step; with none, enCours stays false.
        for (Etape etape : etapes) {
            if (etape.isEnCours()) {
                enCours = true;
                break;
            }
        }
        return new Rubrique(idRubrique, "Expertise", null, null, numero, enCours, etapes, false, false);
    }
}
