package app.procedure.repository;

import app.coach.model.ParcoursData;
import app.coach.model.ParcoursSeance;
import app.coach.model.ParcoursSummary;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Lookups keyed by int ids. The result type appears only in the continuation parameter, because
 * every method returns Object.
 */
public interface ProcedureRepository {
    Object getParcours(int procedureId, Continuation<? super ParcoursData> continuation);

    Object getParcoursSummary(int procedureId, Continuation<? super List<ParcoursSummary>> continuation);

    Object getSeance(int procedureId, Continuation<? super ParcoursSeance> continuation);
}
